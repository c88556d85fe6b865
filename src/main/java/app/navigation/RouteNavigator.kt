package app.navigation

import account.getDisplayName
import account.navigateBackThrottled
import androidx.navigation.NavController
import app.chat2.ConversationItem
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.Group
import com.belleno.app.data.model.MiniappItem
import app.ui.ComposeUtils
import ui.MiniappRunnerState
import util.FlagCalculator

/**
 * Navigation callback taking one argument; [caseIndex] selects which route is
 * built from it before [navigator] navigates there.
 */
class RouteNavigator(
    private val navigator: NavController,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {
    /**
     * p1 is cast to the type each case expects, so a wrong type throws ClassCastException. Cases
     * 5, 7, 8, 9, 11 and 13 take p1 as a finished route string.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // Cases 0 and 19 pass addSourceType 12 with a source tag. Cases 1, 15, 16 and 27 pass
            // 14 with no source.
            0 -> navigator.navigate(UserProfileRoute.buildSearchRoute(userId = p1 as Int, addSourceType = 12, source = "group"))
            1 -> navigator.navigate(UserProfileRoute.buildSearchRoute(userId = p1 as Int, addSourceType = 14, source = null))
            2 -> {
                // The cast is to String?, so a null prefill is accepted here. Case 12 casts to
                // non-null String and throws on null.
                val prefill = p1 as String?
                // Customer-service conversation (id 21).
                navigator.navigate(
                    ChatRoute.buildChatRoute(
                        id = 21,
                        name = "蓝海客服",
                        avatar = "none",
                        hideInputBar = true,
                        prefill = prefill,
                    ),
                )
            }
            3 -> {
                val id = p1 as Int
                navigator.navigate(FriendDetailRoute.buildRoute(id, null, null))
            }
            4 -> navigator.navigate(FlagCalculator.buildPath(p1 as Int, "groupDetail/", "/ / "), NavigationLambda(6))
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
                // A missing avatar becomes "", so the route never carries null.
                val group = p1 as Group
                navigator.navigate(
                    ChatRoute.buildChatRoute(
                        group.id, group.name, group.avatar ?: "", "group"
                    )
                )
            }
            11 -> navigator.navigate(p1 as String)
            12 -> {
                val prefill = p1 as String
                navigator.navigate(
                    ChatRoute.buildChatRoute(21, "蓝海客服", "", "private", true, true, prefill)
                )
            }
            13 -> navigator.navigate(p1 as String)
            14 -> {
                val friend = p1 as Friend
                val displayName = getDisplayName(friend)
                navigator.navigate(ChatRoute.buildChatRoute(friend.id, displayName, friend.avatar ?: ""))
            }
            15 -> navigator.navigate(UserProfileRoute.buildSearchRoute(userId = p1 as Int, addSourceType = 14, source = null))
            16 -> navigator.navigate(UserProfileRoute.buildSearchRoute(userId = p1 as Int, addSourceType = 14, source = null))
            17 -> {
                val conv = p1 as ConversationItem
                navigator.navigate(ChatRoute.buildChatRoute(conv.id, conv.name, conv.avatar, conv.chatType, conv.hideInputBar))
            }
            18 -> {
                val friend = p1 as Friend
                val displayName = getDisplayName(friend)
                navigator.navigate(ChatRoute.buildChatRoute(friend.id, displayName, friend.avatar ?: "", "private", friend.isOnline))
            }
            19 -> navigator.navigate(UserProfileRoute.buildSearchRoute(userId = p1 as Int, addSourceType = 12, source = "blacklist"))
            20 -> {
                // Hand the message to the previous screen, then go back.
                val msg = p1 as String
                // With no previous entry nothing is stored, but the back navigation still happens.
                navigator.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set(msg, "worldPublishToast")
                navigateBackThrottled(navigator)
            }
            21 -> navigator.navigate(ComposeUtils.concatIntString(p1 as Int, "hotelDetail/"))
            22 -> {
                val app = p1 as MiniappItem
                // The route has no app argument, so the app is handed over through
                // MiniappRunnerState before navigating.
                MiniappRunnerState.current = app
                navigator.navigate("miniappRunner")
            }
            23 -> {
                val next = p1 as MiniappItem
                // Unlike case 22, this also clears pending.
                MiniappRunnerState.pending = null
                MiniappRunnerState.current = next
                navigator.navigate("miniappRunner")
            }
            24 -> navigator.navigate("hotelOrderDetail/" + p1 as String)
            25 -> navigator.navigate("hotelPay/" + p1 as String)
            26 -> navigator.navigate(ComposeUtils.concatIntString(p1 as Int, "carDetail/"))
            27 -> navigator.navigate(UserProfileRoute.buildSearchRoute(userId = p1 as Int, addSourceType = 14, source = null))
            // Same as else: any index of 28 or above opens a job detail.
            28 -> navigator.navigate(ComposeUtils.concatIntString(p1 as Int, "jobDetail/"))
            else -> navigator.navigate(ComposeUtils.concatIntString(p1 as Int, "jobDetail/"))
        }
    }
}
