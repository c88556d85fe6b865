/*
 * Registers the hierarchy listener when applying the theme, and installs the exit-animation
 * listener on the activity's splash screen.
 */
package splash

import android.util.TypedValue
import android.view.ViewGroup
import androidx.media3.common.u_2
import com.belleno.app.MainActivity

class SplashHandler(activity: MainActivity) : SplashBase(activity) {
    val hierarchyListener = HierarchyChangeListener(this, activity)
    /**
     * Stays true unless HierarchyChangeListener measures otherwise; ExitAnimationListener applies
     * it to the window.
     */
    var decorFitsSystemWindows = true

    override fun applyLightStatusBars() {
        val activity = this.activity as MainActivity
        val theme = activity.theme
        applyTheme(theme, TypedValue())
        val decor = activity.window.decorView as ViewGroup
        decor.setOnHierarchyChangeListener(hierarchyListener)
    }

    override fun setExitAnimation(item: u_2) {
        (activity as MainActivity).splashScreen.setOnExitAnimationListener(ExitAnimationListener(this, item))
    }
}
