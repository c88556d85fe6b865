/*
 * Optional place attached to a video: coordinates, place name and city, each nullable.
 */
package com.belleno.app.data.model

data class VideoLocation(
    val lat: Double? = null,
    val lng: Double? = null,
    val name: String? = null,
    val city: String? = null
)
