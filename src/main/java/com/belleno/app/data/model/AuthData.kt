package com.belleno.app.data.model

/**
 * Login result that pairs a required token and user with an optional refresh token.
 */
data class AuthData(
    val token: String,
    val user: User,
    val refreshToken: String? = null
)
