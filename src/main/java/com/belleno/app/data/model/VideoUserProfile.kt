/*
 * Pairs a VideoUserInfo with one page of VideoItem; the defaults are page 1, no videos and zero
 * totals.
 */
package com.belleno.app.data.model

data class VideoUserProfile(
    val user: VideoUserInfo = VideoUserInfo(),
    val videos: List<VideoItem> = emptyList(),
    val total: Int = 0,
    val page: Int = 1,
    val totalPages: Int = 0
)
