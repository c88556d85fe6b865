/*
 * Device name, IP address, IP city and platform, each nullable and defaulting to null.
 */
package com.belleno.app.data.model

data class LoginChallengeScannedInfo(
    val deviceName: String? = null,
    val ipAddress: String? = null,
    val ipCity: String? = null,
    val platform: String? = null
)
