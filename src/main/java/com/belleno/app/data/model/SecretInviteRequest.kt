/*
 * Wraps one required friendId, which has no default and must be given.
 */
package com.belleno.app.data.model

data class SecretInviteRequest(
    val friendId: Int,
)
