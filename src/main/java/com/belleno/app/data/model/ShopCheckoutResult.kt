/*
 * Holds the ids and numbers of the orders created at checkout, plus an optional summary.
 */
package com.belleno.app.data.model

data class ShopCheckoutResult(
    val orderIds: List<Int> = emptyList(),
    val orderNos: List<String> = emptyList(),
    val summary: ShopCheckoutSummary? = null
)
