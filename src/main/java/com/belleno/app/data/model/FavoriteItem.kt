/*
 * Holds one favorited chat message, copying its content, media and sender details; every field
 * except id may be absent.
 */
package com.belleno.app.data.model

data class FavoriteItem(
    val id: Int = 0,
    val userId: Int? = null,
    val messageId: Int? = null,
    val chatType: String? = null,
    val messageType: String? = null,
    val content: String? = null,
    val mediaUrl: String? = null,
    val senderName: String? = null,
    val senderAvatar: String? = null,
    val createdAt: String? = null
)
