/*
 * Describes one shop category, linked to another by parentId and ordered by sortOrder.
 */
package com.belleno.app.data.model

data class ShopCategory(
    val id: Int = 0,
    val name: String = "",
    val icon: String? = null,
    val parentId: Int = 0,
    val sortOrder: Int = 0
)
