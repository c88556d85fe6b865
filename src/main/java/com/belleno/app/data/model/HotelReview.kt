/*
 * One review of a hotel, with its rating, text, pictures and author.
 */
package com.belleno.app.data.model

data class HotelReview(
    val id: Int,
    val rating: Double = 0.0,
    val content: String? = null,
    val images: List<String>? = null,
    val user: ReviewUser? = null,
    val createdAt: String? = null
)
