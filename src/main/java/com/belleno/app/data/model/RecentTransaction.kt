/*
 * One recent transaction; amount defaults to zero and text fields to null.
 */
package com.belleno.app.data.model

data class RecentTransaction(
    val id: Int = 0,
    val type: String? = null,
    val amount: Double = 0.0,
    val description: String? = null,
    val createdAt: String? = null,
)
