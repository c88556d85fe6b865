package com.belleno.app.data.model

// ========== 红包系统 API 数据模型 ==========

// 发送红包请求体
data class RedPacketSendRequest(
    val type: String = "lucky",
    val totalAmount: Double = 0.0,
    val count: Int = 1,
    val message: String = "恭喜发财，大吉大利",
    val conversationType: String = "private",
    val conversationId: String = "",
    /** 支付密码 */
    val payPassword: String? = null
)
