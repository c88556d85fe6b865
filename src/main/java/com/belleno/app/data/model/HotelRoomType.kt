/*
 * A bookable room type of a hotel: price, beds, breakfast, size, guest limit, amenities, pictures,
 * cancellation terms and remaining stock, plus a per-day price calendar of RoomPriceDay entries.
 */
package com.belleno.app.data.model

data class HotelRoomType(
    val id: Int,
    val hotelId: Int = 0,
    val name: String? = null,
    val price: Double = 0.0,
    val bedType: String? = null,
    val breakfast: String? = null,
    val area: String? = null,
    val floor: String? = null,
    val maxGuests: Int = 0,
    val description: String? = null,
    val amenities: List<String>? = null,
    val images: List<String>? = null,
    val cancellable: Boolean = false,
    val cancelBefore: String? = null,
    val stock: Int = 0,
    val priceCalendar: List<RoomPriceDay> = emptyList()
)
