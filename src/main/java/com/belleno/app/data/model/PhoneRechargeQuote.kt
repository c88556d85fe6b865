package com.belleno.app.data.model

/**
 * 话费充值报价：按号码与面额返回的售价、成本与加价。
 */
data class PhoneRechargeQuote(
    val phone: String? = null,
    val carrier: String? = null,
    val carrierLabel: String? = null,
    val region: String? = null,
    val faceValue: Int = 0,
    val sellPrice: Double = 0.0,
    val cost: Double? = null,
    val markup: Double? = null,
)
