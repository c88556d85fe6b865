/*
 * Holds one RFQ together with its quotes and a canManage flag, reusing ShopRFQItemData for line
 * items.
 */
package com.belleno.app.data.model

/**
 * When omitted, canManage falls back to false and status to "open".
 */
data class ShopRFQDetailData(
    val id: Int = 0,
    val rfqNo: String = "",
    val title: String = "",
    val status: String = "open",
    val budget: Double? = null,
    val deadline: String? = null,
    val deliveryAddress: String? = null,
    val items: List<ShopRFQItemData>? = null,
    val canManage: Boolean = false,
    val quotes: List<ShopRFQQuoteData>? = null,
    val remark: String? = null,
    val awardedQuoteId: Int? = null,
)
