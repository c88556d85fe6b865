package com.belleno.app.data.model

/**
 * Holds a challenge token, the login method and the allowed methods; the phone, device and expiry
 * fields may be null.
 */
data class LoginChallenge(
    val challengeToken: String,
    val loginMethod: String,
    val allowedMethods: List<String>,
    val phoneMasked: String? = null,
    val deviceInfo: LoginChallengeDeviceInfo? = null,
    val expiresIn: Int? = null
)
