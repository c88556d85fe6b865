/*
 * The unread moments count and a list of users, empty by default.
 */
package com.belleno.app.data.model

data class MomentsUnreadInfo(
    val unreadCount: Int = 0,
    val latestFriends: List<User> = emptyList()
)
