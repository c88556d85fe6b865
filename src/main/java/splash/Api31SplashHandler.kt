/*
 * Adapts a platform SplashScreenView to the Dispatcher API; attachView does nothing, and
 * platformView must be assigned before getContainer or detachView reads it.
 */
package splash

import android.util.TypedValue
import android.view.ViewGroup
import android.window.SplashScreenView
import com.belleno.app.MainActivity
import app.media.Dispatcher

class Api31SplashHandler(activity: MainActivity) : Dispatcher(activity) {
    lateinit var platformView: SplashScreenView

    override fun attachView() {
    }

    override fun getContainer(): ViewGroup {
        return platformView
    }

    /**
     * Removes the splash view, then restyles the light system bars from the activity theme.
     */
    override fun detachView() {
        platformView.remove()
        val activity = this.activity as MainActivity
        val theme = activity.theme
        val decorView = activity.window.decorView
        SystemBarStyler.applyLightSystemBars(theme, decorView, TypedValue())
    }
}
