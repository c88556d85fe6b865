package com.belleno.app.data.model

/**
 * 商城订单行项目模型
 */
data class ShopOrderItem(
    val id: Int,
    val orderId: Int? = null,
    val productId: Int? = null,
    val merchantId: Int? = null,
    val productName: String? = null,
    val productImage: String? = null,
    val price: Double = 0.0,
    val unitPrice: Double? = null,
    val subTotal: Double? = null,
    val quantity: Int = 1,
    val skuKey: String? = null,
    val skuInfo: String? = null,
    /** 是否已评价 */
    val reviewed: Boolean? = null
)
