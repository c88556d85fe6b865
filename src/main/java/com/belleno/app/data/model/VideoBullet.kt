package com.belleno.app.data.model

// ==================== 弹幕相关 ====================

data class VideoBullet(
    val id: Int = 0,
    val videoId: Int? = null,
    val userId: Int? = null,
    val time: Int = 0,
    val text: String = "",
    val color: String? = null,
    val position: String? = null,
    val fontSize: Int? = null,
    val createdAt: String? = null
)
