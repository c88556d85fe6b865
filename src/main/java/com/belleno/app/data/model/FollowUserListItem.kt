/*
 * Describes one user in a follow list, with id defaulting to zero.
 */
package com.belleno.app.data.model

data class FollowUserListItem(
    val id: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val signature: String? = null,
    val isFollowing: Boolean? = null
)
