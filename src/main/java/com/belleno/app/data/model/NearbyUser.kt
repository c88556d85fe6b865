/*
 * Immutable record describing one nearby user; id is the only required field, and every other
 * field defaults to null or false.
 */
package com.belleno.app.data.model

/**
 * Distance and lastActiveAt are held as strings rather than numbers or timestamps.
 */
data class NearbyUser(
    val id: Int,
    val name: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val bio: String? = null,
    val distance: String? = null,
    val isOnline: Boolean = false,
    val lastActiveAt: String? = null,
    val tags: List<String>? = null,
    val ipCity: String? = null,
    val region: String? = null,
    val isFriend: Boolean = false
)
