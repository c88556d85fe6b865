package com.belleno.app.data.model

/** 团购商家 */
data class PhaseBGroupStore(
    val id: Int = 0,
    val groupId: Int = 0,
    val merchantId: Int = 0,
    val title: String? = null,
    val banner: String? = null,
    val adminPostOnly: Boolean? = null,
    val exclusiveOnly: Boolean? = null,
    val status: String = "active"
)
