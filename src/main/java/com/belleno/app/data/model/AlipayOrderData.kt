package com.belleno.app.data.model

/**
 * Order details for an Alipay payment; every field is optional and amount defaults to zero.
 */
data class AlipayOrderData(
    val orderNo: String? = null,
    val outTradeNo: String? = null,
    val orderStr: String? = null,
    val amount: Double = 0.0
)
