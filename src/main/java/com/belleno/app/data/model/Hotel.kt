/*
 * A hotel listing with its location, prices, ratings, images and facilities, and optional room
 * types nested inside.
 */
package com.belleno.app.data.model

/**
 * Only id is required; numbers default to 0, flags to false, everything else to null.
 */
data class Hotel(
    val id: Int,
    val name: String? = null,
    val address: String? = null,
    val city: String? = null,
    val star: Int = 0,
    val rating: Double = 0.0,
    val reviewCount: Int = 0,
    val minPrice: Double = 0.0,
    val coverImage: String? = null,
    val images: List<String>? = null,
    val description: String? = null,
    val facilities: List<String>? = null,
    val phone: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val isFavorite: Boolean = false,
    val roomTypes: List<HotelRoomType>? = null
)
