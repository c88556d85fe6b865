package com.belleno.app.data.model

/** A friend in the contact list; also the target of a conversation (groups fill name and memberCount). */
data class Friend(
    val id: Int,
    val nickname: String? = null,
    val avatar: String? = null,
    val remark: String? = null,
    val name: String? = null,
    val username: String? = null,
    val phone: String? = null,
    val gender: String? = null,
    val signature: String? = null,
    val bellenoId: String? = null,
    val ipCity: String? = null,
    val hideIP: Boolean = false,
    val isVip: Boolean = false,
    val isOnline: Boolean = false,
    val isWork: Boolean = false,
    val tags: List<String>? = null,
    val memberCount: Int = 0,
    // the friend detail's flag (the bridge's FRIEND_DETAIL sets it; CheckFriendPermission reads it)
    val isBlockedByOther: Boolean? = null
)
