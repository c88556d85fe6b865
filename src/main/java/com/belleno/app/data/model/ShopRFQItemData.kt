/*
 * One requested RFQ line; quantity defaults to 1, and only name and quantity are non-null.
 */
package com.belleno.app.data.model

data class ShopRFQItemData(
    val name: String = "",
    val spec: String? = null,
    val quantity: Int = 1,
    val unit: String? = null,
    val targetPrice: Double? = null,
    val remark: String? = null,
)
