package com.belleno.app.data.model

/** 单项条件。 */
data class BellenoIdCondition(
    val key: String? = null,
    val label: String = "",
    val satisfied: Boolean = false,
    val hint: String? = null
)
