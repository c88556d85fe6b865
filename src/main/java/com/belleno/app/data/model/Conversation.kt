package com.belleno.app.data.model

/** A chat in the conversation list; target is the friend or (for groups) the group. */
data class Conversation(
    val id: Int,
    val chatType: String,
    val target: Friend? = null,
    val lastMessage: String? = null,
    val lastMessageType: String? = null,
    val lastMessageTime: String? = null,
    val unreadCount: Int = 0,
    val isPinned: Boolean = false,
    val isMuted: Boolean = false,
    val hasMention: Boolean = false
)
