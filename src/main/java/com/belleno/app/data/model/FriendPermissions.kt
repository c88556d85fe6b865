package com.belleno.app.data.model

/** What a friend may see and do; the app edits the first three. */
data class FriendPermissions(
    val hideMyMoments: Boolean = false,
    val hideHisMoments: Boolean = false,
    val isBlocked: Boolean = false,
    val canChat: Boolean = true,
    val canVoiceCall: Boolean = true,
    val canVideoCall: Boolean = true,
    val isFriend: Boolean? = null,
    val isBlockedByOther: Boolean? = null,
    val remark: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val updatedAt: String? = null
)
