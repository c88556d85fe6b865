package com.belleno.app.data.model

/** 满减活动 */
data class PhaseBFullReduction(
    val id: Int = 0,
    val scope: String = "global",
    val scopeId: Int? = null,
    val threshold: Double = 0.0,
    val discount: Double = 0.0,
    val enabled: Boolean = true,
    val remark: String? = null
)
