package app.media

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The splash view before Android 12: a full-window view with the theme's window background, laid
 * over the content until the splash exits. Api31SplashHandler wraps the platform's view instead.
 */
open class Dispatcher(val activity: Activity) {
    private val view: ViewGroup by lazy {
        FrameLayout(activity).apply {
            val attrs = activity.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
            background = attrs.getDrawable(0)
            attrs.recycle()
        }
    }

    open fun attachView() {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)?.rootView as? ViewGroup
        root?.addView(getContainer())
    }

    open fun getContainer(): ViewGroup = view

    open fun detachView() {
        val view = getContainer()
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
