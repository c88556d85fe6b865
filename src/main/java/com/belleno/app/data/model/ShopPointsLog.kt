/*
 * Records one points change: its type, the signed delta, the balance after it, and optionally an
 * order.
 */
package com.belleno.app.data.model

data class ShopPointsLog(
    val id: Int,
    val type: String,
    val delta: Int,
    val balanceAfter: Int,
    val orderId: Int? = null,
    val description: String? = null,
    val createdAt: String? = null,
)
