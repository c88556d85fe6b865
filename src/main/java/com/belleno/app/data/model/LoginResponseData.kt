/*
 * Holds a login reply in one shape: every property is nullable and defaults to null, so any subset
 * of token, user, challenge and device fields may be filled.
 */
package com.belleno.app.data.model

data class LoginResponseData(
    val token: String? = null,
    val user: User? = null,
    val refreshToken: String? = null,
    val challengeToken: String? = null,
    val loginMethod: String? = null,
    val allowedMethods: List<String>? = null,
    val phoneMasked: String? = null,
    val deviceInfo: LoginChallengeDeviceInfo? = null,
    val expiresIn: Int? = null,
)
