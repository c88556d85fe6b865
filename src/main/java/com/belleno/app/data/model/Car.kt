package com.belleno.app.data.model

/** A car listing; images and coverImage are normalised by EntityDeserializer. */
data class Car(
    val id: Int,
    val title: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val year: Int? = null,
    val mileage: Double? = null,
    val price: Double = 0.0,
    val originalPrice: Double? = null,
    val fuelType: String? = null,
    val carType: String? = null,
    val color: String? = null,
    val city: String? = null,
    val location: String? = null,
    val description: String? = null,
    val features: List<String>? = null,
    val images: List<String>? = null,
    val coverImage: String? = null,
    val phone: String? = null,
    val status: String? = null,
    val likeCount: Int = 0,
    val isCollected: Boolean = false,
    val seller: User? = null,
    val publisher: User? = null,
    val contactUser: User? = null,
    val createdAt: String? = null
)
