/*
 * Wraps one required messageId, which has no default and must be given.
 */
package com.belleno.app.data.model

data class SecretBurnRequest(
    val messageId: Int,
)
