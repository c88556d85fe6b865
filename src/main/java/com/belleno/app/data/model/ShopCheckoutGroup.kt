/*
 * Bundles checkout items and their pricing under one merchant; every field may be null.
 */
package com.belleno.app.data.model

data class ShopCheckoutGroup(
    val merchantId: Int? = null,
    val items: List<ShopCheckoutGroupItem>? = null,
    val pricing: ShopCheckoutSummary? = null
)
