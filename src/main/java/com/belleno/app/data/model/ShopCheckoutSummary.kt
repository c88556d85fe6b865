/*
 * Holds checkout money amounts as Doubles and the points count as an Int; all fields default to
 * zero.
 */
package com.belleno.app.data.model

data class ShopCheckoutSummary(
    val productAmount: Double = 0.0,
    val freightAmount: Double = 0.0,
    val couponAmount: Double = 0.0,
    val pointsAmount: Double = 0.0,
    val pointsUsed: Int = 0,
    val totalAmount: Double = 0.0
)
