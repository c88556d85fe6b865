package com.belleno.app.data.model

// ==================== 商城 - 购物车 ====================

data class ShopCartItem(
    val id: Int = 0,
    val userId: Int = 0,
    val productId: Int = 0,
    val quantity: Int = 1,
    val skuKey: String? = null,
    val skuInfo: Map<String, String>? = null,
    val unitPrice: Double? = null,
    val checked: Boolean = true,
    val product: ShopProduct? = null,
    val createdAt: String? = null
)
