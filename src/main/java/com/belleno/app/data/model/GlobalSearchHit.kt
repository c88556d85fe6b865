/*
 * Carries one matched message with its sender and conversation details; sender fields, avatars and
 * timestamp are optional.
 */
package com.belleno.app.data.model

data class GlobalSearchHit(
    val messageId: Int,
    val content: String,
    val senderName: String? = null,
    val senderAvatar: String? = null,
    val chatType: String,
    val targetId: Int,
    val convName: String,
    val convAvatar: String? = null,
    val createdAt: String? = null
)
