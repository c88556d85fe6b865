/*
 * Carries one message's id, chat and message types, content, media link and optional sender name
 * and avatar for a favorite request.
 */
package com.belleno.app.data.model

data class MessageFavoriteRequest(
    val messageId: Int,
    val chatType: String,
    val messageType: String,
    val content: String,
    val mediaUrl: String? = null,
    val senderName: String? = null,
    val senderAvatar: String? = null
)
