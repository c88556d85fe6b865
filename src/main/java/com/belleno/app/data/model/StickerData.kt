/*
 * Describes a sticker by pack id and URL; type defaults to static, size to 240 by 240.
 */
package com.belleno.app.data.model

data class StickerData(
    val id: Int = 0, val packId: Int = 0, val url: String = "", val thumbnail: String? = null,
    val type: String = "static", val width: Int = 240, val height: Int = 240,
    val sortOrder: Int = 0, val keywords: List<String>? = null
)
