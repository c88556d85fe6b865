/*
 * Does nothing unless minorMode is true; otherwise, if YouthModeManager marks the current route as
 * restricted, it shows a short toast and navigates back through navigateBackThrottled.
 */
package app.navigation

import android.content.Context
import android.widget.Toast
import app.account.ui.navigateBackThrottled
import app.asr.YouthModeManager
import androidx.navigation.NavController

fun minorModeToastCoroutine(minorMode: Boolean, navController: NavController, context: Context) {
    if (!minorMode) {
        return
    }
    // A missing back stack entry or destination gives a null route, which is passed to
    // isRestrictedFeature unchanged.
    val entry = navController.currentBackStackEntry
    val userType = entry?.destination?.route
    if (YouthModeManager.isRestrictedFeature(userType)) {
        Toast.makeText(context.applicationContext, "青少年模式下，该功能不可使用", 0).show()
        navigateBackThrottled(navController)
    }
}
