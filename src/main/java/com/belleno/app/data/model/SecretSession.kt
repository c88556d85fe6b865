/*
 * Only id is required; status defaults to "pending", initiatorId to 0, and the rest to null.
 */
package com.belleno.app.data.model

data class SecretSession(
    val id: Int,
    val status: String = "pending",
    val peer: SecretSessionPeer? = null,
    val initiatorId: Int = 0,
    val createdAt: String? = null,
    val activatedAt: String? = null,
    val endedAt: String? = null,
)
