/*
 * Describes one merchant as an immutable data class whose equality and copy work field by field.
 */
package com.belleno.app.data.model

/**
 * Only id is required; name has a non-null default, while rating, the three counts and all text
 * fields besides name default to null.
 */
data class ShopMerchant(
    val id: Int,
    val ownerUserId: Int? = null,
    val name: String = "",
    val logo: String? = null,
    val banner: String? = null,
    val description: String? = null,
    val address: String? = null,
    val phone: String? = null,
    val rating: Double? = null,
    val followerCount: Int? = null,
    val productCount: Int? = null,
    val salesCount: Int? = null,
    val category: String? = null,
    val status: String? = null
)
