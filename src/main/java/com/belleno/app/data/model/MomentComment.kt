package com.belleno.app.data.model

/** A comment on a moment; the JSON names the commenter "user". */
data class MomentComment(
    val id: Int,
    val momentId: Int = 0,
    val userId: Int = 0,
    val content: String? = null,
    @com.google.gson.annotations.SerializedName("user")
    val commentUser: User? = null,
    val createdAt: String? = null
)
