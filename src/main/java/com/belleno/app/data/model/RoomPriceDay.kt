package com.belleno.app.data.model

/** One day of a room type's price calendar, as RoomPriceCard reads it. */
data class RoomPriceDay(
    val date: String = "",
    val price: Double = 0.0,
    val available: Int = 0
)
