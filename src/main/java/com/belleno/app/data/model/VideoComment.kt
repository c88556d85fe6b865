package com.belleno.app.data.model

/** 视频评论，replies 为其回复 */
data class VideoComment(
    val id: Int,
    val content: String? = null,
    val userId: Int? = null,
    val user: User? = null,
    val replyTo: Int? = null,
    val replyToUserId: Int? = null,
    val replyToCommentId: Int? = null,
    val createdAt: String? = null,
    val repliesCount: Int = 0,
    val replies: List<VideoComment>? = null
)
