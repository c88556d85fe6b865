package com.belleno.app.data.model

/**
 * 拼团发起单对应 PhaseBGroupbuy
 */
data class PhaseBGroupbuy(
    val id: Int = 0,
    val groupId: Int? = null,
    val productId: Int = 0,
    val skuKey: String? = null,
    val leaderUserId: Int? = null,
    val targetCount: Int = 0,
    val currentCount: Int = 0,
    val groupPrice: Double = 0.0,  // 拼团价
    val status: String = "open",
    val expireAt: String? = null,
    val createdAt: String? = null,
    val remark: String? = null
)
