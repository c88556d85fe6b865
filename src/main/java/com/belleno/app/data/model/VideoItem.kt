/*
 * Holds the data for one video as an immutable value, from counters and media dimensions to nested
 * author, collection, product, location and music details. Only id is required; every other field
 * has a default of null, zero or false, so an item can be built from partial data.
 */
package com.belleno.app.data.model

/**
 * Equality, hashCode and copy cover every constructor property, so two items with the same id but
 * different counts are not equal. Changing a field such as isLiked means making a new item with
 * copy.
 */
data class VideoItem(
    val id: Int,
    val title: String? = null,
    val description: String? = null,
    val videoUrl: String? = null,
    val coverUrl: String? = null,
    val likes: Int = 0,
    val comments: Int = 0,
    val shares: Int = 0,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val shareCount: Int = 0,
    val viewCount: Int = 0,
    val bulletCount: Int = 0,
    val tipDiamondTotal: Int = 0,
    val isLiked: Boolean = false,
    val author: VideoAuthor? = null,
    val createdAt: String? = null,
    val category: String? = null,
    val tags: List<String>? = null,
    val mentions: List<Int>? = null,
    val duration: Int? = null,
    val durationMs: Int? = null,
    val width: Int? = null,
    val height: Int? = null,
    val videoFormat: String? = null,
    val pricingType: String? = null,
    val collectionId: Int? = null,
    val productId: Int? = null,
    val bgmId: Int? = null,
    val stitchOfId: Int? = null,
    val region: String? = null,
    val language: String? = null,
    val coverColors: List<String>? = null,
    val completionRate: Double? = null,
    val canAccess: Boolean? = null,
    val collection: VideoCollectionLite? = null,
    val product: ProductCardInfo? = null,
    val friendLikeCount: Int? = null,
    val friendLikers: List<Int>? = null,
    val location: VideoLocation? = null,
    val bgm: VideoBgmInfo? = null
)
