package com.belleno.app.data.model

/**
 * 拼团成员对应 PhaseBGroupbuyMember
 */
data class PhaseBGroupbuyMember(
    val id: Int = 0,
    val groupbuyId: Int = 0,
    val userId: Int = 0,
    val orderId: Int? = null,
    val joinedAt: String? = null,
    val status: String = "joined"
)
