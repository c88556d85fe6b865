/*
 * Login result holding a token, an optional user and refresh token, and a new-user flag.
 */
package com.belleno.app.data.model

data class OneKeyAuthData(
    val token: String = "",
    val user: User? = null,
    val refreshToken: String? = null,
    val isNewUser: Boolean = false
)
