/*
 * Describes one matched contact; userId falls back to 0 and isFriend to false when omitted, while
 * text fields default to null.
 */
package com.belleno.app.data.model

data class MatchedContactItem(
    val phone: String? = null,
    val userId: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val isFriend: Boolean = false,
)
