package com.belleno.app.data.model

// ==================== 售后退款 ====================

data class ShopOrderRefund(
    val id: Int,
    val orderId: Int,
    val userId: Int? = null,
    val merchantId: Int? = null,
    val type: String,
    val status: String,
    val reason: String,
    val description: String? = null,
    val images: List<String>? = null,
    val videos: List<String>? = null,
    val chatEvidence: String? = null,
    val amount: Double = 0.0,
    val rejectReason: String? = null,
    val returnShipCompany: String? = null,
    val returnShipNo: String? = null,
    val arbitratedBy: String? = null,
    val arbitratedAt: String? = null,
    val arbitrationNote: String? = null,
    val bondDeducted: Double? = null,
    val createdAt: String? = null,
    val order: ShopOrder? = null
)
