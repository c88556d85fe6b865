/*
 * On splash exit, copies the status and navigation bar colors, the draws-system-bar-backgrounds
 * flag and both contrast flags from the activity theme onto the window, each only when the theme
 * resolves that attribute. It then reapplies the light-bar appearance and applies the
 * decorFitsSystemWindows value measured by HierarchyChangeListener. Finally it hands the platform
 * view to an Api31SplashHandler, which removes it.
 */
package splash

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import android.window.SplashScreen
import android.window.SplashScreenView
import androidx.media3.common.u_2
import com.belleno.app.MainActivity
import app.media.Dispatcher

class ExitAnimationListener(
    val handler: SplashHandler,
    item: u_2
) : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(splashScreenView: SplashScreenView) {
        // One TypedValue is reused for every lookup, so each branch reads data right after its own
        // resolve.
        val value = TypedValue()
        val activity = handler.activity as MainActivity
        val theme = activity.theme
        val window = activity.window
        if (theme.resolveAttribute(android.R.attr.statusBarColor, value, true)) {
            window.statusBarColor = value.data
        }
        if (theme.resolveAttribute(android.R.attr.navigationBarColor, value, true)) {
            window.navigationBarColor = value.data
        }
        // Int.MIN_VALUE is the flag for drawing the system bar backgrounds
        if (theme.resolveAttribute(android.R.attr.windowDrawsSystemBarBackgrounds, value, true)) {
            if (value.data != 0) {
                window.addFlags(Int.MIN_VALUE)
            } else {
                window.clearFlags(Int.MIN_VALUE)
            }
        }
        if (theme.resolveAttribute(android.R.attr.enforceNavigationBarContrast, value, true)) {
            window.isNavigationBarContrastEnforced = value.data != 0
        }
        if (theme.resolveAttribute(android.R.attr.enforceStatusBarContrast, value, true)) {
            window.isStatusBarContrastEnforced = value.data != 0
        }
        val decorView = window.decorView as ViewGroup
        SystemBarStyler.applyLightSystemBars(theme, decorView, value)
        // Removes the listener here as well, since HierarchyChangeListener removes itself only
        // after a SplashScreenView child is added.
        decorView.setOnHierarchyChangeListener(null)
        window.setDecorFitsSystemWindows(handler.decorFitsSystemWindows)
        val provider: Dispatcher = if (Build.VERSION.SDK_INT >= 31) {
            Api31SplashHandler(activity)
        } else {
            Dispatcher(activity)
        }
        provider.attachView()
        (provider as Api31SplashHandler).platformView = splashScreenView
        provider.detachView()
    }
}
