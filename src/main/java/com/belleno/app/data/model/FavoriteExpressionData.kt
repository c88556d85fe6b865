/*
 * Holds one favorited expression whose kind defaults to "emoji", with nullable emoji, sticker and
 * image fields.
 */
package com.belleno.app.data.model

data class FavoriteExpressionData(
    val id: Int = 0,
    val type: String = "emoji",
    val emoji: String? = null,
    val stickerId: Int? = null,
    val sticker: StickerData? = null,
    val imageUrl: String? = null,
    val createdAt: String? = null
)
