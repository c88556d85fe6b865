/*
 * Compact product summary whose fields all have defaults, the id being zero.
 */
package com.belleno.app.data.model

data class ProductCardInfo(
    val id: Int = 0,
    val title: String? = null,
    val coverUrl: String? = null,
    val priceMin: Double? = null,
    val priceMax: Double? = null
)
