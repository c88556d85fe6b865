package app.navigation

import app.account.ui.NavRoute

/** The route of a group's chat: a chat route of type "group". */
object GroupChatRoute : NavRoute() {
    fun buildGroupChatRoute(groupId: Int, name: String, avatar: String): String =
        ChatRoute.buildChatRoute(groupId, name, avatar, "group")
}
