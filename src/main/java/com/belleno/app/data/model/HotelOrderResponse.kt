/*
 * The short result of a hotel order: its number, status and price.
 */
package com.belleno.app.data.model

data class HotelOrderResponse(
    val orderNo: String = "",
    val status: String? = null,
    val totalPrice: Double = 0.0
)
