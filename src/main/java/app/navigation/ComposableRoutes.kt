/*
 * Supplies the content of five navigation destinations, with kind choosing which screen is drawn.
 * Each branch takes any arguments it needs from the back stack entry, gets one or two NavAction
 * callbacks built with a fixed code between 7 and 12, and passes them to the screen. A callback
 * object is made again only when composer.i reports a change in navController or the stored slot
 * holds Composer.Empty. Otherwise the object read back through composer.Q is handed on unchanged.
 * Kind 2 and the fallback branch read route arguments, and the others read none.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.ChatScreen
import app.ui.FeedScreens
import app.ui.MusicShareScreens
import app.ui.SingleActionScreen
import app.ui.VideoDetailScreen
import app.ui2.CaptchaUtils
import kotlin.jvm.functions.Function0

class ComposableRoutes(
    val navController: NavController,
    val kind: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Kinds 0 to 3 map to music share, video feed, video detail and single-action screens, and
     * every other value falls through to the chat screen.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        var remembered: Any?
        when (kind) {
            0 -> {
                CaptchaUtils.checkComposableArgs(changed, scope, "\$this\$composable", entry, "it")
                composer as ComposerImpl
                composer.c0(-473221085)
                val navChanged = composer.i(navController)
                remembered = composer.Q()
                // Composer.Empty marks a slot with nothing stored yet, so the first pass always
                // builds the NavAction and stores it through composer.n0.
                if (navChanged || remembered == Composer.Empty) {
                    remembered = NavAction(navController, 7)
                    composer.n0(remembered)
                }
                val onAction = remembered as Function0<Unit>
                composer.q(false)
                MusicShareScreens.showMusicShareScreen(onAction, composer, 0)
            }
            1 -> {
                CaptchaUtils.checkComposableArgs(changed, scope, "\$this\$composable", entry, "it")
                composer as ComposerImpl
                composer.c0(-473215805)
                val navChanged = composer.i(navController)
                remembered = composer.Q()
                if (navChanged || remembered == Composer.Empty) {
                    remembered = NavAction(navController, 8)
                    composer.n0(remembered)
                }
                val onAction = remembered as Function0<Unit>
                composer.q(false)
                FeedScreens.VideoFeedPage(onAction, composer, 0)
            }
            2 -> {
                val args = CaptchaUtils.composableArguments(changed, scope, "\$this\$composable", entry, "backStackEntry")
                // A null argument bundle gives 0, and Bundle.getInt also returns 0 for a missing
                // key, so a route without videoId opens id 0.
                val videoId = args?.getInt("videoId") ?: 0
                composer as ComposerImpl
                composer.c0(-473203101)
                val navChanged = composer.i(navController)
                var firstRemembered = composer.Q()
                // Read once and used for both slot checks in this branch.
                val empty = Composer.Empty
                if (navChanged || firstRemembered == empty) {
                    firstRemembered = NavAction(navController, 9)
                    composer.n0(firstRemembered)
                }
                val firstAction = firstRemembered as Function0<Unit>
                // The second callback's change check goes through CaptchaUtils.nextGroupChanged
                // with its own group key instead of composer.i. Its result, not navChanged,
                // decides whether NavAction 10 is rebuilt.
                val nextChanged = CaptchaUtils.nextGroupChanged(composer, false, -473200989, navController)
                remembered = composer.Q()
                if (nextChanged || remembered == empty) {
                    remembered = NavAction(navController, 10)
                    composer.n0(remembered)
                }
                val secondAction = remembered as Function0<Unit>
                composer.q(false)
                // The detail screen receives two separate callbacks, code 9 first and code 10
                // second, in that order.
                VideoDetailScreen.VideoDetailContent(videoId, firstAction, secondAction, composer, 0)
            }
            3 -> {
                CaptchaUtils.checkComposableArgs(changed, scope, "\$this\$composable", entry, "it")
                composer as ComposerImpl
                composer.c0(-473196637)
                val navChanged = composer.i(navController)
                remembered = composer.Q()
                if (navChanged || remembered == Composer.Empty) {
                    remembered = NavAction(navController, 11)
                    composer.n0(remembered)
                }
                val onAction = remembered as Function0<Unit>
                composer.q(false)
                SingleActionScreen(onAction, false, composer, 48)
            }
            else -> {
                // Any kind outside 0 to 3 reaches this branch. A missing contactId falls back to
                // 0, as videoId does above.
                val args = CaptchaUtils.composableArguments(changed, scope, "\$this\$composable", entry, "backStackEntry")
                val userId = args?.getInt("contactId") ?: 0
                // Name and avatar are read from entry.arguments directly, while the id comes from
                // the checked arguments. ChatRoute percent-encodes them and navigation has decoded
                // them once already; decoding them a second time would alter a literal "%" or "+".
                val contactName = entry.arguments?.getString("contactName") ?: ""
                // Kept as var because the "none" placeholder is replaced with an empty string
                // below.
                var contactAvatar = entry.arguments?.getString("contactAvatar") ?: ""
                // "none" is the placeholder used in the route for a missing avatar
                if (contactAvatar == "none") {
                    contactAvatar = ""
                }
                // Falls back to "private", the same default chatType that ChatRoute.buildChatRoute
                // uses.
                val chatType = entry.arguments?.getString("chatType") ?: "private"
                composer as ComposerImpl
                composer.c0(-473154717)
                val navChanged = composer.i(navController)
                remembered = composer.Q()
                if (navChanged || remembered == Composer.Empty) {
                    remembered = NavAction(navController, 12)
                    composer.n0(remembered)
                }
                val onAction = remembered as Function0<Unit>
                composer.q(false)
                // ChatScreen takes userId, a fixed 0 and the callback before the composer. The
                // decoded name, avatar and chat type come last.
                ChatScreen(userId, 0, onAction, composer, contactName, contactAvatar, chatType)
            }
        }
    }
}
