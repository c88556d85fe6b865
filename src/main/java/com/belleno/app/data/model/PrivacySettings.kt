/*
 * Immutable value holding privacy switches and account-security flags.
 */
package com.belleno.app.data.model

/**
 * Switches default on except location and nearby; the four security flags default to null, keeping
 * unknown distinct from false.
 */
data class PrivacySettings(
    val searchByPhone: Boolean = true,
    val searchByAccount: Boolean = true,
    val searchByQRCode: Boolean = true,
    val searchByGroup: Boolean = true,
    val friendRequestNeedVerify: Boolean = true,
    val locationEnabled: Boolean = false,
    val nearbyEnabled: Boolean = false,
    val showOnlineStatus: Boolean = true,
    val showTypingStatus: Boolean = true,
    val showReadReceipt: Boolean = true,
    val hasPassword: Boolean? = null,
    val hasPhone: Boolean? = null,
    val hasRealName: Boolean? = null,
    val twoFactorEnabled: Boolean? = null
)
