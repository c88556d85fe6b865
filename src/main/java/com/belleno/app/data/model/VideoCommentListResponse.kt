package com.belleno.app.data.model

/** 视频评论列表响应 */
data class VideoCommentListResponse(
    val comments: List<VideoComment>? = null,
    val total: Int = 0,
    val page: Int = 1,
    val totalPages: Int = 1
)
