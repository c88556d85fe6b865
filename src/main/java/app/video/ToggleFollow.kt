/*
 * Sends a follow request for one user and updates that user's follow flag in the shared list, then
 * removes the user's id from a second list.
 */
package app.video

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.api.SessionManager
import com.belleno.app.data.model.FollowUserListItem

internal class ToggleFollow(
    private val item: FollowUserListItem,
    private val users: SnapshotStateList<FollowUserListItem>,
    private val index: Int,
    private val followerList: SnapshotStateList<Int>,
) {
    suspend operator fun invoke() {
        try {
            val api = SessionManager.getAuthApi()
            val response = api.followVideoUser(item.id)
            if (response.success) {
                // The item is read again at index, so its latest copy is used rather than the
                // captured item.
                val current = users[index]
                // The server value wins; only when it is absent does the flag invert, treating
                // null as false, so null becomes true. A non-Boolean value makes the cast throw,
                // which skips the update.
                val newFollow = response.data?.get("isFollowing") as Boolean?
                    ?: !(current.isFollowing ?: false)
                users[index] = current.copy(isFollowing = newFollow)
            }
        } catch (_: Exception) {}
        // This runs after success, failure or an exception, and removes the first matching id by
        // value, not by index.
        followerList.remove(item.id)
    }
}
