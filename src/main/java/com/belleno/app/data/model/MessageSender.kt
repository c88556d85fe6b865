/*
 * Holds a message sender's id, nickname and optional avatar.
 */
package com.belleno.app.data.model

data class MessageSender(
    val id: Int,
    val nickname: String,
    val avatar: String? = null
)
