package com.belleno.app.data.model

// ─── 表情市场 ──────────────────────────
data class StickerPackData(
    val id: Int = 0, val name: String = "", val description: String = "",
    val cover: String? = null, val author: String = "示例官方", val type: String = "official",
    val price: Int = 0, val isActive: Boolean = true, val sortOrder: Int = 0,
    val downloadCount: Int = 0, val tags: List<String>? = null,
    val stickers: List<StickerData>? = null, val isOwned: Boolean = false
)
