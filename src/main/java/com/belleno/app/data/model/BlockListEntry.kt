package com.belleno.app.data.model

/** 黑名单条目。 */
data class BlockListEntry(
    val id: Int,
    val nickname: String? = null,
    val avatar: String? = null,
    val bellenoId: String? = null,
    val blockedAt: String? = null
)
