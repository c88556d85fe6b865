/*
 * Models one friend request; only id is required, and status starts as "pending".
 */
package com.belleno.app.data.model

data class FriendRequest(
    val id: Int,
    val fromUserId: Int = 0,
    val toUserId: Int = 0,
    val message: String? = null,
    val status: String = "pending",
    val fromUser: User? = null,
    val toUser: User? = null,
    val user: User? = null,
    val source: String? = null,
    val createdAt: String? = null
) {
    /**
     * Uses fromUser, or user when fromUser is null; toUser is ignored.
     */
    val displayUser: User? get() = fromUser ?: user
}
