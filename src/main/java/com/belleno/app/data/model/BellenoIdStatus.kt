package com.belleno.app.data.model

/** 账号标识改名状态。 */
data class BellenoIdStatus(
    val bellenoId: String? = null,
    val canChange: Boolean = false,
    val conditions: List<BellenoIdCondition> = emptyList(),
    val lastChangedAt: String? = null,
    val nextChangeAt: String? = null,
    val cooldownDays: Int = 365,
    val minLength: Int = 6,
    val maxLength: Int = 20,
    val hint: String? = null
)
