/*
 * Maps a view to an iterator over its direct children, or to null for a non-container view.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

object ViewGroupFilter : kotlin.jvm.functions.Function1<View, Any?> {
    override fun invoke(view: View): Any? {
        return if (view is ViewGroup) view.iterator() else null
    }
}
