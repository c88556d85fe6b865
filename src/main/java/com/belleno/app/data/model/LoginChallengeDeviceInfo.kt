/*
 * Optional device name, device type and IP city, each defaulting to null.
 */
package com.belleno.app.data.model

data class LoginChallengeDeviceInfo(
    val deviceName: String? = null,
    val deviceType: String? = null,
    val ipCity: String? = null
)
