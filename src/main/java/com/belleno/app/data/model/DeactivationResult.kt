/*
 * Deactivation answer: status and expiresAt, each null when the server omits them.
 */
package com.belleno.app.data.model

data class DeactivationResult(
    val status: String? = null,
    val expiresAt: String? = null
)
