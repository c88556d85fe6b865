/*
 * A page of hotels with the total count; page defaults to 1.
 */
package com.belleno.app.data.model

data class HotelListResponse(
    val list: List<Hotel>? = null,
    val total: Int = 0,
    val page: Int = 1
)
