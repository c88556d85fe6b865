/*
 * Supplies the content of two sheet destinations, with kind 0 drawing PrimaryRouteScreen and any
 * other kind drawing SecondaryRouteScreen. Each branch gets two ActionFactory callbacks with fixed
 * codes, 19 and 20 for the first screen and 21 and 22 for the second. A callback is rebuilt only
 * when its change check is true or its stored slot holds Composer.Empty, and otherwise the stored
 * object is reused. The entry and changed parameters are never read.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui2.CaptchaUtils
import app.ui3.PrimaryRouteScreen
import app.ui3.SecondaryRouteScreen
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

class SheetContent(
    val navController: NavController,
    val kind: Int
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The cast is made once, before the when, so it covers both branches.
        composer as ComposerImpl
        when (kind) {
            0 -> {
                composer.c0(-472315325)
                val navChanged = composer.i(navController)
                var firstRemembered = composer.Q()
                val empty = Composer.Empty
                // The first callback is rebuilt when composer.i reports a change in navController
                // or the slot is still Composer.Empty.
                if (navChanged || firstRemembered == empty) {
                    firstRemembered = ActionFactory(navController, 19)
                    composer.n0(firstRemembered)
                }
                val firstAction = firstRemembered as Function0<Unit>
                // The second slot uses CaptchaUtils.nextGroupChanged with its own key as its
                // change check, and its result replaces navChanged here.
                val nextChanged = CaptchaUtils.nextGroupChanged(composer, false, -472313213, navController)
                var secondRemembered = composer.Q()
                if (nextChanged || secondRemembered == empty) {
                    secondRemembered = ActionFactory(navController, 20)
                    composer.n0(secondRemembered)
                }
                val secondAction = secondRemembered as Function0<Unit>
                composer.q(false)
                PrimaryRouteScreen(firstAction, secondAction, composer, 0)
            }
            else -> {
                composer.c0(-472300989)
                val navChanged = composer.i(navController)
                var firstRemembered = composer.Q()
                val empty = Composer.Empty
                if (navChanged || firstRemembered == empty) {
                    firstRemembered = ActionFactory(navController, 21)
                    composer.n0(firstRemembered)
                }
                val firstAction = firstRemembered as Function0<Unit>
                val nextChanged = CaptchaUtils.nextGroupChanged(composer, false, -472298877, navController)
                var secondRemembered = composer.Q()
                if (nextChanged || secondRemembered == empty) {
                    secondRemembered = ActionFactory(navController, 22)
                    composer.n0(secondRemembered)
                }
                val secondAction = secondRemembered as Function0<Unit>
                composer.q(false)
                SecondaryRouteScreen(firstAction, secondAction, composer, 0)
            }
        }
    }
}
