/*
 * Scan id, QR payload and status; the QR image and expiry may be null.
 */
package com.belleno.app.data.model

data class LoginChallengeScanInfo(
    val scanId: String,
    val qrPayload: String,
    val qrImage: String? = null,
    val status: String,
    val expiresIn: Int? = null
)
