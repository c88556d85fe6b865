package com.belleno.app.data.model

/** 剧集合详情，包含 Episodes */
data class VideoCollectionDetailResponse(
    val collection: VideoCollection? = null,
    val episodes: List<VideoItem>? = null,
    val isPurchased: Boolean? = null
)
