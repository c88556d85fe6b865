package com.belleno.app.data.model

/** 账号标识可用性检查结果。 */
data class BellenoIdAvailability(
    val bellenoId: String? = null,
    val available: Boolean = false,
    val reason: String? = null,
    val message: String? = null
)
