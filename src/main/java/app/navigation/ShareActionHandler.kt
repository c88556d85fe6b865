/*
 * Turns a tapped share item into a navigation call on the router. The kind is fixed at
 * construction and decides how the argument is cast: as an action name, a ConversationItem or a
 * Friend. Each case builds a route string and passes it to G_2.n.
 */
package app.navigation

import Q2.G_2
import app.chat2.ConversationItem
import com.belleno.app.data.model.Friend

/**
 * [kind] selects what is handled: 0 an action name, 1 a conversation, anything else a friend.
 */
internal class ShareActionHandler(
    private val router: G_2,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(action: Any) {
        when (kind) {
            // Action names map to routes, some of them renamed: "ai" goes to "aiAssistant" and
            // "myStarPath" to "level". A name with no branch, such as "weather", matches nothing
            // and no navigation happens.
            0 -> when (action as String) {
                "shareYouzi" -> G_2.n(router, "shareYouzi", null, 6)
                "videoShare" -> G_2.n(router, "videoShare", null, 6)
                "takeout" -> G_2.n(router, "takeout", null, 6)
                "miniapps" -> G_2.n(router, "miniappHub", null, 6)
                "nearby" -> G_2.n(router, "nearby", null, 6)
                "shopping" -> G_2.n(router, "shopping", null, 6)
                "ai" -> G_2.n(router, "aiAssistant", null, 6)
                "car" -> G_2.n(router, "carMarket", null, 6)
                "job" -> G_2.n(router, "jobList", null, 6)
                // the hotel home (the discover tab's entry), which no name opened
                "hotel" -> G_2.n(router, "hotelList", null, 6)
                "scan" -> G_2.n(router, "scan", null, 6)
                "music" -> G_2.n(router, "musicShare", null, 6)
                "world" -> G_2.n(router, "world", null, 6)
                "moments" -> G_2.n(router, "moments", null, 6)
                "starPath" -> G_2.n(router, "starPath", null, 6)
                "serviceCenter" -> G_2.n(router, "serviceCenter", null, 6)
                "myStarPath" -> G_2.n(router, "level", null, 6)
            }
            1 -> {
                val conv = action as ConversationItem
                // A conversation without a name gets an empty string in its route.
                val route = ChatRoute.buildChatRoute(
                    id = conv.id,
                    name = conv.name ?: "",
                    avatar = conv.avatar,
                    chatType = conv.chatType,
                    isOnline = conv.isOnline,
                )
                G_2.n(router, route, null, 6)
            }
            else -> {
                // Any kind other than 0 or 1 expects a Friend, and another type throws
                // ClassCastException.
                val friend = action as Friend
                G_2.n(
                    router,
                    FriendDetailRoute.INSTANCE.buildRoute(friend.id, friend.nickname, friend.avatar),
                    null,
                    6,
                )
            }
        }
    }
}
