/*
 * Carries a nullable list of ShopOrder with total, page and totalPages defaulting to 0, 1 and 1.
 */
package com.belleno.app.data.model

data class ShopOrderListResponse(
    val list: List<ShopOrder>? = null,
    val total: Int = 0,
    val page: Int = 1,
    val totalPages: Int = 1
)
