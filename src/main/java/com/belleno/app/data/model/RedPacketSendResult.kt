package com.belleno.app.data.model

// 发送红包返回结果
data class RedPacketSendResult(
    val redPacketId: Int = 0
)
