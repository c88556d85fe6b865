/*
 * One like on a moment: who liked it and when.
 */
package com.belleno.app.data.model

data class MomentLike(
    val userId: Int = 0,
    val user: User? = null,
    val createdAt: String? = null
)
