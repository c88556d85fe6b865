package com.belleno.app.data.model

// ==================== 追剧/合集相关 ====================

data class VideoCollection(
    val id: Int = 0,
    val creatorId: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val coverUrl: String? = null,
    val type: String? = null,
    val priceDiamond: Int? = null,
    val episodeCount: Int? = null,
    val purchaseCount: Int? = null,
    val status: String? = null,
    val creator: VideoAuthor? = null,
    val isPurchased: Boolean? = null,
    val createdAt: String? = null
)
