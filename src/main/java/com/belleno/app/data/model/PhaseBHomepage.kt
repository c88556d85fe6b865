package com.belleno.app.data.model

/**
 * 首页配置对应 PhaseBHomepage
 */
data class PhaseBHomepage(
    val id: Int? = null,
    val scope: String? = null,
    val scopeId: Int? = null,
    val blocks: String? = null,     // 首页配置块
    val enabled: Boolean = true,
    val remark: String? = null
)
