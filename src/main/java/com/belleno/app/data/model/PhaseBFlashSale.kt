/*
 * Immutable record pairing a product and optional SKU key with a special price, stock totals, an
 * optional per-user limit and string start/end times.
 */
package com.belleno.app.data.model

data class PhaseBFlashSale(
    val id: Int = 0,
    val productId: Int = 0,
    val skuKey: String? = null,
    val flashPrice: Double = 0.0,
    val totalStock: Int = 0,
    val soldStock: Int? = null,
    val perUserLimit: Int? = null,
    val startAt: String? = null,
    val endAt: String? = null,
    val status: String = "running",
    val remark: String? = null,
)
