/*
 * Identifies the other participant of a secret session, with optional profile details.
 */
package com.belleno.app.data.model

data class SecretSessionPeer(
    val id: Int,
    val nickname: String? = null,
    val avatar: String? = null,
    val bellenoId: String? = null,
    val username: String? = null
)
