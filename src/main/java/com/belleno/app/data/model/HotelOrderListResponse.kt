/*
 * One page of hotel orders with the overall total and page number.
 */
package com.belleno.app.data.model

data class HotelOrderListResponse(
    val list: List<HotelOrder>? = null,
    val total: Int = 0,
    val page: Int = 1
)
