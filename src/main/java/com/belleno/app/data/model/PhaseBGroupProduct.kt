package com.belleno.app.data.model

/** 团购商家商品 */
data class PhaseBGroupProduct(
    val id: Int = 0,
    val groupId: Int = 0,
    val productId: Int = 0,
    val groupPrice: Double? = null,
    val groupLimit: Int? = null,
    val enabled: Boolean? = null,
    val sort: Int? = null
)
