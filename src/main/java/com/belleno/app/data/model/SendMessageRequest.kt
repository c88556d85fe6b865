/*
 * Carries one outgoing chat message: chatType and content are required, messageType defaults to
 * text, and every other field defaults to null.
 */
package com.belleno.app.data.model

data class SendMessageRequest(
    val chatType: String,
    val messageType: String = "text",
    val content: String,
    val receiverId: Int? = null,
    val groupId: Int? = null,
    val mediaUrl: String? = null,
    val mediaDuration: Int? = null,
    val extra: Any? = null,
    val clientMessageId: String? = null,
    val isSecret: Boolean? = null
)
