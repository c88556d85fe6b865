/*
 * Holds one login device entry; every field but id is optional, with text fields null and both
 * flags false when omitted.
 */
package com.belleno.app.data.model

data class LoginDevice(
    val id: Int,
    val deviceName: String? = null,
    val deviceType: String? = null,
    val location: String? = null,
    val ipAddress: String? = null,
    val lastActiveAt: String? = null,
    val isOnline: Boolean = false,
    val isCurrent: Boolean = false,
    val createdAt: String? = null,
)
