/*
 * Five-argument callback that ignores its arguments and calls navigateBackThrottled on
 * navController each time.
 */
package app.navigation

import androidx.navigation.NavController
import app.account.ui.navigateBackThrottled

class OnDismissCallback(
    val navController: NavController
) : Function5<Int?, String, String, Double, Any?, Unit> {
    override fun invoke(index: Int?, title: String, subtitle: String, value: Double, extra: Any?) {
        navigateBackThrottled(navController)
    }
}
