/*
 * Holds one RFQ as an immutable value, with its line items as ShopRFQItemData entries and a count
 * of quotes.
 */
package com.belleno.app.data.model

/**
 * Every parameter has a default, so any omitted value becomes 0, an empty string, null or "open".
 */
data class ShopRFQData(
    val id: Int = 0,
    val rfqNo: String = "",
    val title: String = "",
    val status: String = "open",
    val budget: Double? = null,
    val deadline: String? = null,
    val deliveryAddress: String? = null,
    val createdAt: String? = null,
    val items: List<ShopRFQItemData>? = null,
    val companyId: Int? = null,
    val buyerUserId: Int? = null,
    val remark: String? = null,
    val awardedQuoteId: Int? = null,
    val quoteCount: Int = 0,
)
