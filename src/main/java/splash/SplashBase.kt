package splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import androidx.media3.common.u_2
import app.http.DispatchTask
import com.belleno.app.MainActivity

/**
 * The launch splash before Android 12: the splash view is drawn by the app and removed when the
 * exit listener runs. SplashHandler takes over from Android 12 on, where the platform draws it.
 */
open class SplashBase(val activity: Activity) {
    /** The exit listener, until the splash view has been laid out and the listener posted. */
    var pendingExitCallback: u_2? = null

    fun prepare() {
        applyLightStatusBars()
    }

    fun setOnExitAnimationListener(listener: u_2) {
        setExitAnimation(listener)
    }

    /** Switches to the theme that follows the splash, if the activity's theme names one. */
    open fun applyLightStatusBars() {
        applyTheme(activity.theme, TypedValue())
    }

    fun applyTheme(theme: Resources.Theme, value: TypedValue) {
        if (theme.resolveAttribute(com.belleno.app.R.attr.postSplashScreenTheme, value, true)) {
            val themeId = value.resourceId
            if (themeId != 0) activity.setTheme(themeId)
        }
    }

    /** Shows the app's splash view and hands it to the listener once it has been laid out. */
    open fun setExitAnimation(item: u_2) {
        pendingExitCallback = item
        val task = DispatchTask(activity as MainActivity)
        (task.target as app.media.Dispatcher).getContainer()
            .addOnLayoutChangeListener(DeferredLayoutListener(this, task))
    }
}
