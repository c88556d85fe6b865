package app.ui.view

import android.view.View
import android.view.ViewGroup

object ViewGroupFilter : kotlin.jvm.functions.Function1<View, Any?> {
    override fun invoke(view: View): Any? {
        // Only a ViewGroup yields a value; any other view gives null.
        return if (view is ViewGroup) B5.t_2(8, view) else null
    }
}
