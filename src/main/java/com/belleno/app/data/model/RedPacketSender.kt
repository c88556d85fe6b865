package com.belleno.app.data.model

// 红包发送者
data class RedPacketSender(
    val id: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null
)
