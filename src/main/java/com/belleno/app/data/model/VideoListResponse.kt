/*
 * One page of videos; totalPages defaults to 0 while page defaults to 1.
 */
package com.belleno.app.data.model

data class VideoListResponse(
    val videos: List<VideoItem>? = null,
    val total: Int = 0,
    val page: Int = 1,
    val totalPages: Int = 0
)
