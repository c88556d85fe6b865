/*
 * Holds one user's shop points state; balance defaults to zero, while every other field defaults
 * to null.
 */
package com.belleno.app.data.model

data class ShopPointsAccount(
    val id: Int? = null,
    val userId: Int? = null,
    val balance: Int = 0,
    val totalEarned: Int? = null,
    val totalSpent: Int? = null,
    val signedToday: Boolean? = null,
)
