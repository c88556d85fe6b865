package com.belleno.app.data.model

/** A moments/world post. "author" carries the poster; scope and auditStatus give the world review state. */
data class Moment(
    val id: Int,
    val userId: Int = 0,
    val content: String? = null,
    val images: List<String>? = null,
    val video: String? = null,
    val momentType: String? = null,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val isLiked: Boolean = false,
    @com.google.gson.annotations.SerializedName(value = "user", alternate = ["author"])
    val user: User? = null,
    val likes: List<MomentLike>? = null,
    val comments: List<MomentComment>? = null,
    val scope: String? = null,
    val auditStatus: String? = null,
    val createdAt: String? = null
)
