package cache

import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.User

/** A friend with its profile and the per-friend chat numbers kept across refreshes. */
data class FriendCacheEntry(
    val friend: Friend,
    val user: User,
    val messageCount: Int,
    val unreadCount: Int,
    val sortOrder: Int,
    val notificationsEnabled: Boolean,
    val updatedAt: Long
)
