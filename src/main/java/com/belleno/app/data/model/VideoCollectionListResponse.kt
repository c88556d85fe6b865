package com.belleno.app.data.model

/** 剧集合列表响应 */
data class VideoCollectionListResponse(
    val collections: List<VideoCollection>? = null,
    val total: Int? = null
)
