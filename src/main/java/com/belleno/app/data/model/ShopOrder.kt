/*
 * Holds one shop order as an immutable value: identifiers, status, amount breakdown, receiver and
 * shipping details, lifecycle times kept as strings, and nested items and merchant.
 */
package com.belleno.app.data.model

/**
 * Only id lacks a default, so an order can be built from its id alone; totalAmount is the one
 * non-null amount, falling back to 0.0, while other absent fields stay null.
 */
data class ShopOrder(
    val id: Int,
    val userId: Int? = null,
    val merchantId: Int? = null,
    val orderNo: String? = null,
    val status: String? = null,
    val productAmount: Double? = null,
    val freightAmount: Double? = null,
    val couponAmount: Double? = null,
    val pointsAmount: Double? = null,
    val pointsUsed: Int? = null,
    val couponId: Int? = null,
    val totalAmount: Double = 0.0,
    val paymentMethod: String? = null,
    val addressId: Int? = null,
    val receiverName: String? = null,
    val receiverPhone: String? = null,
    val receiverAddress: String? = null,
    val shipCompany: String? = null,
    val shipNo: String? = null,
    val paidAt: String? = null,
    val shippedAt: String? = null,
    val deliveredAt: String? = null,
    val completedAt: String? = null,
    val cancelReason: String? = null,
    val cancelledAt: String? = null,
    val remark: String? = null,
    val items: List<ShopOrderItem>? = null,
    val merchant: ShopMerchant? = null,
    val createdAt: String? = null,
)
