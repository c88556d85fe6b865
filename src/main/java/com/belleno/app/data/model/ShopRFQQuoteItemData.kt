/*
 * Holds one quote line, in which subTotal and leadTime may be null.
 */
package com.belleno.app.data.model

data class ShopRFQQuoteItemData(
    val name: String = "",
    val unitPrice: Double = 0.0,
    val quantity: Int = 1,
    val subTotal: Double? = null,
    val leadTime: String? = null
)
