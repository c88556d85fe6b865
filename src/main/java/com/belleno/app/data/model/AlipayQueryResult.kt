package com.belleno.app.data.model

/**
 * Result of an Alipay trade query; fields are nullable and amount defaults to zero.
 */
data class AlipayQueryResult(
    val status: String? = null,
    val outTradeNo: String? = null,
    val tradeNo: String? = null,
    val amount: Double = 0.0
)
