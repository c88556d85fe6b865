/*
 * Wraps one page of order refunds, with the total and the page number.
 */
package com.belleno.app.data.model

data class ShopRefundListResponse(
    val list: List<ShopOrderRefund> = emptyList(),
    val total: Int = 0,
    val page: Int = 1
)
