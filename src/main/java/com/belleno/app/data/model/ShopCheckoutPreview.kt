/*
 * Pairs a required overall summary with an optional list of per-merchant groups.
 */
package com.belleno.app.data.model

data class ShopCheckoutPreview(
    val summary: ShopCheckoutSummary,
    val groups: List<ShopCheckoutGroup>? = null
)
