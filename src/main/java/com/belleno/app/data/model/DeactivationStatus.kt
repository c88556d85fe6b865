/*
 * Like DeactivationResult, but status and expiresAt default to empty strings.
 */
package com.belleno.app.data.model

data class DeactivationStatus(
    val status: String = "",
    val expiresAt: String = ""
)
