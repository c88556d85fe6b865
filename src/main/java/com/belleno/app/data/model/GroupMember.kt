/*
 * Group member value where role defaults to "member" and isMuted may stay null, unlike the
 * non-null isOnline.
 */
package com.belleno.app.data.model

data class GroupMember(
    val id: Int,
    val nickname: String,
    val avatar: String? = null,
    val role: String = "member",
    val isOnline: Boolean = false,
    val isMuted: Boolean? = null
)
