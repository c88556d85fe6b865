package splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.media3.common.u_2
import app.media.Dispatcher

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

    /**
     * Shows the app's splash view and hands it to the listener once it has been laid out (the
     * provider is DispatchTask's kind 23 in the sources, which is not in the build).
     */
    open fun setExitAnimation(item: u_2) {
        pendingExitCallback = item
        val provider = Dispatcher(activity)
        provider.attachView()
        provider.getContainer().addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
                if (!v.isAttachedToWindow) return
                v.removeOnLayoutChangeListener(this)
                val pending = pendingExitCallback ?: return
                pendingExitCallback = null
                v.postOnAnimation { v.bringToFront(); pending.onSplashScreenExit(provider) }
            }
        })
    }
}
