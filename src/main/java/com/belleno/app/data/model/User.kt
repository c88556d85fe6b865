package com.belleno.app.data.model

/** The signed-in user or another account's public profile, as the API and the session keep it. */
data class User(
    val id: Int,
    val username: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val phone: String? = null,
    val signature: String? = null,
    val gender: String? = null,
    val bellenoId: String? = null,
    val region: String? = null,
    val ipCity: String? = null,
    val hideIP: Boolean = false,
    val level: Int = 0,
    val vipLevel: Int = 0,
    val isVip: Boolean = false,
    val vipExpireAt: String? = null,
    val isOnline: Boolean = false,
    val createdAt: String? = null,
    val momentsCover: String? = null,
    val momentsCoverType: String? = null
)

/** The Belleno ("Youzi") ID to show, or null when the user has none. */
fun User.getDisplayBellenoId(): String? = bellenoId?.takeIf { it.isNotBlank() }
