/*
 * Maps a single untyped argument to one navigation action chosen by the caseIndex given at
 * construction. Depending on the branch, the argument is an id spliced into a route, a ready-made
 * route string passed on unchanged, or a model object (group, friend, conversation, mini app)
 * whose fields feed ChatRoute. Three branches write shared state before moving: case 20 writes
 * into the previous back stack entry's saved state, and cases 22 and 23 write into MiniappHolder.
 */
package app.navigation

import app.account.ui.displayName
import app.account.ui.navigateBackThrottled
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.chat2.ConversationItem
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.Group
import com.belleno.app.data.model.MiniappItem
import app.ui.ComposeUtils
import app.ui.MiniappHolder

/**
 * Navigation callback taking one argument; [caseIndex] selects which route is
 * built from it before [navigator] navigates there.
 */
class RouteNavigator(
    private val navigator: NavController,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {
    /**
     * Casts throw for an argument of the wrong type, or for a null argument in every case except
     * 2, before anything is navigated.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // Cases 0 and 19 pass a source tag. Cases 1, 15, 16 and 27 keep the default source.
            0 -> navigator.navigate(UserProfileRoute.buildSearchRoute(userId = p1 as Int, source = "group"))
            1 -> navigator.navigate(UserProfileRoute.buildSearchRoute(userId = p1 as Int))
            2 -> {
                // The nullable cast lets this branch accept a null prefill.
                val prefill = p1 as String?
                // Customer-service conversation (id 21).
                navigator.navigate(
                    ChatRoute.buildChatRoute(
                        id = 21,
                        name = "蓝海客服",
                        avatar = "none",
                        isOnline = true,
                        prefill = prefill,
                    ),
                )
            }
            3 -> {
                val id = p1 as Int
                navigator.navigate(FriendDetailRoute.INSTANCE.buildRoute(id, null, null))
            }
            4 -> navigator.navigate(ComposeUtils.concatIntString(p1 as Int, "groupDetail/") + "/ / ", NavigationLambda(6) as NavOptionsBuilder.() -> Unit)
            // Cases 5, 7, 8, 9, 11 and 13 navigate to the argument itself, so the caller must pass
            // a complete route string.
            5 -> navigator.navigate(p1 as String)
            6 -> {
                val id = p1 as Int
                navigator.navigate(ComposeUtils.concatIntString(id, "walletTxDetail/"))
            }
            7 -> {
                val route = p1 as String
                navigator.navigate(route)
            }
            8 -> navigator.navigate(p1 as String)
            9 -> navigator.navigate(p1 as String)
            10 -> {
                val group = p1 as Group
                // A missing group avatar is passed on as an empty string.
                navigator.navigate(
                    ChatRoute.buildChatRoute(
                        group.id, group.name, group.avatar ?: "", "group"
                    )
                )
            }
            11 -> navigator.navigate(p1 as String)
            12 -> {
                // Same conversation id and name as case 2, but the prefill cast is non-null and
                // the avatar is empty instead of "none".
                val prefill = p1 as String
                navigator.navigate(
                    ChatRoute.buildChatRoute(21, "蓝海客服", "", "private", true, true, prefill)
                )
            }
            13 -> navigator.navigate(p1 as String)
            14 -> {
                val friend = p1 as Friend
                // A null friend avatar is sent as an empty string.
                val displayName = friend.displayName
                navigator.navigate(ChatRoute.buildChatRoute(friend.id, displayName, friend.avatar ?: ""))
            }
            15 -> navigator.navigate(UserProfileRoute.buildSearchRoute(userId = p1 as Int))
            16 -> navigator.navigate(UserProfileRoute.buildSearchRoute(userId = p1 as Int))
            17 -> {
                val conv = p1 as ConversationItem
                // A null conversation name becomes an empty string; avatar, chat type and online
                // flag pass through unchanged.
                navigator.navigate(ChatRoute.buildChatRoute(conv.id, conv.name ?: "", conv.avatar, conv.chatType, conv.isOnline))
            }
            18 -> {
                val friend = p1 as Friend
                val displayName = friend.displayName
                // Unlike case 14, this passes the private chat type and the friend's online flag
                // explicitly.
                navigator.navigate(ChatRoute.buildChatRoute(friend.id, displayName, friend.avatar ?: "", "private", friend.isOnline))
            }
            19 -> navigator.navigate(UserProfileRoute.buildSearchRoute(userId = p1 as Int, source = "blacklist"))
            20 -> {
                // Hand the message to the previous screen, then go back.
                val msg = p1 as String
                // The message is stored before going back, while previousBackStackEntry still
                // names the screen being returned to. With no previous entry nothing is stored,
                // but the back call still runs.
                navigator.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("worldPublishToast", msg)
                navigateBackThrottled(navigator)
            }
            21 -> navigator.navigate(ComposeUtils.concatIntString(p1 as Int, "hotelDetail/"))
            22 -> {
                val app = p1 as MiniappItem
                // The route has no app argument, so the app is handed over through
                // MiniappHolder before navigating.
                MiniappHolder.current = app
                navigator.navigate("miniappRunner")
            }
            23 -> {
                val next = p1 as MiniappItem
                // Unlike case 22, the pending slot is cleared before the next app becomes current.
                MiniappHolder.pending = null
                MiniappHolder.current = next
                navigator.navigate("miniappRunner")
            }
            // as binds tighter than +, so p1 must be a String; it is appended unencoded and must
            // already be a single valid path segment, as in case 25.
            24 -> navigator.navigate("hotelOrderDetail/" + p1 as String)
            25 -> navigator.navigate("hotelPay/" + p1 as String)
            26 -> navigator.navigate(ComposeUtils.concatIntString(p1 as Int, "carDetail/"))
            27 -> navigator.navigate(UserProfileRoute.buildSearchRoute(userId = p1 as Int))
            28 -> navigator.navigate(ComposeUtils.concatIntString(p1 as Int, "jobDetail/"))
            else -> navigator.navigate(ComposeUtils.concatIntString(p1 as Int, "jobDetail/"))
        }
    }
}
