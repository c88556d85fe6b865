/*
 * Holds a merchant's quote answering an RFQ, with its total price, status and optional item lines.
 */
package com.belleno.app.data.model

data class ShopRFQQuoteData(
    val id: Int = 0,
    val rfqId: Int = 0,
    val merchantId: Int = 0,
    val totalPrice: Double = 0.0,
    val validUntil: String? = null,
    val status: String = "submitted",
    val remark: String? = null,
    val items: List<ShopRFQQuoteItemData>? = null
)
