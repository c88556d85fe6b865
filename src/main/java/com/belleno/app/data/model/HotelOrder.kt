/*
 * One hotel booking with its stay dates, guest details, price, paid and refunded amounts, payment
 * and cancellation times, and the hotel and room type nested inside; only orderNo has no default.
 */
package com.belleno.app.data.model

data class HotelOrder(
    val orderNo: String,
    val status: String? = null,
    val checkIn: String? = null,
    val checkOut: String? = null,
    val nights: Int = 0,
    val roomCount: Int = 1,
    val guestName: String? = null,
    val guestPhone: String? = null,
    val specialRequest: String? = null,
    val totalPrice: Double = 0.0,
    val paidAmount: Double = 0.0,
    val refundAmount: Double = 0.0,
    val payMethod: String? = null,
    val paidAt: String? = null,
    val cancelledAt: String? = null,
    val createdAt: String? = null,
    val hotel: Hotel? = null,
    val roomType: HotelRoomType? = null
)
