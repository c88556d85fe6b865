/*
 * A follow record linking followerId to followingId, each 0 by default.
 */
package com.belleno.app.data.model

data class Follow(
    val id: Int = 0,
    val followerId: Int = 0,
    val followingId: Int = 0,
    val createdAt: String? = null
)
