/*
 * Carries a list of points log entries with a total count; the defaults give an empty page 1.
 */
package com.belleno.app.data.model

data class ShopPointsLogListResponse(
    val list: List<ShopPointsLog> = emptyList(),
    val total: Int = 0,
    val page: Int = 1,
)
