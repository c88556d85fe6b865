/*
 * Immutable group record in which only id and name are required; every other field falls back to
 * null, zero or false when omitted.
 */
package com.belleno.app.data.model

data class GroupDetail(
    val id: Int,
    val name: String,
    val avatar: String? = null,
    val ownerId: Int? = null,
    val memberCount: Int = 0,
    val announcement: String? = null,
    val isMuted: Boolean = false,
    val isAdmin: Boolean = false,
    val isOwner: Boolean = false,
    val createdAt: String? = null
)
