package com.belleno.app.data.model

/** 剧集合轻量结构 */
data class VideoCollectionLite(
    val id: Int = 0,
    val title: String? = null,
    val coverUrl: String? = null,
    val type: String? = null,
    val priceDiamond: Int? = null,
    val episodeCount: Int? = null,
    val purchaseCount: Int? = null,
    val isPurchased: Boolean? = null
)
