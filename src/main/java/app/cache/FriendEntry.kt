/*
 * Immutable record holding a friend, its user, follow, fan and moment counts, a nullable friend
 * flag and a timestamp.
 */
package app.cache

import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.User

internal data class FriendEntry(
    val friend: Friend?,
    val user: User?,
    val following: Int,
    val fans: Int,
    val momentsCount: Int,
    val isFriend: Boolean?,
    val timestamp: Long
) {
    /**
     * Prints as Entry(...) rather than the default FriendEntry(...).
     */
    override fun toString(): String =
        "Entry(friend=$friend, user=$user, following=$following, fans=$fans, " +
            "momentsCount=$momentsCount, isFriend=$isFriend, timestamp=$timestamp)"
}
