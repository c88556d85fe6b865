package com.belleno.app.data.model

/**
 * 商家入驻申请信息
 */
data class ShopMerchantApplication(
    val id: Int,
    val userId: Int? = null,
    val shopName: String = "",
    val contactName: String = "",
    val contactPhone: String = "",
    val category: String? = null,
    val description: String? = null,
    val licenseImage: String? = null,
    val idCardFront: String? = null,
    val idCardBack: String? = null,
    val status: String,
    val rejectReason: String? = null,
    val merchantId: Int? = null,
    val createdAt: String? = null
)
