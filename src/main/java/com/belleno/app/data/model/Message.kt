/*
 * Holds one chat message as an immutable data class. It combines fields the server supplies
 * (sender, target receiver or group, content, media, read, revoke and burn state) with local-only
 * sending state the UI uses for failure, upload progress and preview.
 */
package com.belleno.app.data.model

/**
 * Every field except id, senderId, chatType, messageType and content has a default, so a message
 * can be built from those five alone.
 */
data class Message(
    val id: Int,
    val senderId: Int,
    val receiverId: Int? = null,
    val groupId: Int? = null,
    val chatType: String,
    val messageType: String,
    val content: String,
    val mediaUrl: String? = null,
    val mediaDuration: Int? = null,
    val extra: Any? = null,
    val isRead: Boolean = false,
    val readAt: String? = null,
    val isRevoked: Boolean = false,
    val createdAt: String? = null,
    val sender: MessageSender? = null,
    val isSecret: Boolean? = false,
    val burnedAt: String? = null,
    // App 本地发送状态。true = 这条消息发送失败，用于显示“发送失败”状态。
    val localFailed: Boolean = false,
    // 客户端上传进度（仅本地 UI）：0.0~1.0 表示正在上传；null=不显示进度。
    val uploadProgress: Float? = null,
    // 本地媒体预览路径：发送中的媒体在本地磁盘上的路径。
    val localPreviewPath: String? = null,
    // 乐观消息的附件 ID，用于找回 localPreviewPath 对应的本地文件。
    val attachmentId: String? = null
)
