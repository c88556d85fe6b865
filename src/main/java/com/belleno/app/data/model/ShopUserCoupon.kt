/*
 * Holds one user coupon record; couponId, expireAt, orderId and usedAt are nullable, while amount
 * and threshold default to zero.
 */
package com.belleno.app.data.model

data class ShopUserCoupon(
    val id: Int,
    val couponId: Int? = null,
    val status: String,
    val name: String,
    val type: String,
    val amount: Double = 0.0,
    /** 使用门槛 */
    val threshold: Double = 0.0,
    val scope: String,
    val expireAt: String? = null,
    val orderId: Int? = null,
    val usedAt: String? = null
)
