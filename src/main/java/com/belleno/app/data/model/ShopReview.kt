/*
 * Holds one product review, in which rating defaults to 5 and orderId, content, author and
 * createdAt may be null.
 */
package com.belleno.app.data.model

data class ShopReview(
    val id: Int = 0,
    val userId: Int = 0,
    val productId: Int = 0,
    val orderId: Int? = null,
    val rating: Int = 5,
    val content: String? = null,
    val images: List<String> = emptyList(),
    val likeCount: Int = 0,
    val author: User? = null,
    val createdAt: String? = null
)
