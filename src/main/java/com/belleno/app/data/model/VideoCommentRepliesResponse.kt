/*
 * One page of replies to a video comment; a missing reply list stays null rather than empty.
 */
package com.belleno.app.data.model

data class VideoCommentRepliesResponse(
    val replies: List<VideoComment>? = null,
    val total: Int = 0,
    val page: Int = 1,
    val totalPages: Int = 1
)
