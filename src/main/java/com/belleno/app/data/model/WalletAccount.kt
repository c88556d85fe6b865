/*
 * A wallet's available and frozen balance, points, pay-password flag and verification state.
 */
package com.belleno.app.data.model

data class WalletAccount(
    val balance: Double = 0.0,
    val frozenBalance: Double = 0.0,
    val points: Int = 0,
    val hasPayPassword: Boolean = false,
    val isVerified: Boolean = false,
    val verifyStatus: String? = null
)
