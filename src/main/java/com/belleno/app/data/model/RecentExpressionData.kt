/*
 * One recently used expression: emoji text, or a sticker id with optional sticker data.
 */
package com.belleno.app.data.model

data class RecentExpressionData(
    val id: Int = 0,
    val type: String = "emoji",
    val emoji: String? = null,
    val stickerId: Int? = null,
    val sticker: StickerData? = null,
    val usedAt: String? = null
)
