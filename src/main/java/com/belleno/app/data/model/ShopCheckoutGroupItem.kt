/*
 * One product line in a checkout group, with quantity defaulting to one and a per-unit price.
 */
package com.belleno.app.data.model

data class ShopCheckoutGroupItem(
    val productId: Int,
    val name: String = "",
    val image: String? = null,
    val skuKey: String? = null,
    val quantity: Int = 1,
    val unitPrice: Double = 0.0
)
