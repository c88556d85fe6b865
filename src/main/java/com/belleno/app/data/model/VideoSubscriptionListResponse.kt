package com.belleno.app.data.model

// ===== 响应类 =====

data class VideoSubscriptionListResponse(
    val subscriptions: List<VideoSubscription>? = null
)
