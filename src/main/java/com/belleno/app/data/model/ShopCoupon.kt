/*
 * Holds one shop coupon as an immutable data class compared by field values.
 */
package com.belleno.app.data.model

/**
 * Only id, name, type and scope must be given; amount and threshold default to 0.0 and all other
 * fields to null.
 */
data class ShopCoupon(
    val id: Int,
    val name: String,
    val type: String,
    val amount: Double = 0.0,
    val threshold: Double = 0.0,
    val scope: String,
    val totalCount: Int? = null,
    val receivedCount: Int? = null,
    val perUserLimit: Int? = null,
    val startAt: String? = null,
    val endAt: String? = null,
    val status: String? = null,
    val remark: String? = null,
    val myReceivedCount: Int? = null
)
