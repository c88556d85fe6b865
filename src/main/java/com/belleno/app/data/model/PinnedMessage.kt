/*
 * A pinned chat message: its message id, content, type, sender name, pinner name and attachment
 * id.
 */
package com.belleno.app.data.model

data class PinnedMessage(
    val id: Int,
    val messageId: Int = 0,
    val content: String? = null,
    val messageType: String? = null,
    val senderName: String? = null,
    val pinnedByName: String? = null,
    val attachmentId: String? = null,
    val createdAt: String? = null
)
