/*
 * Loads one page of up to 50 users into a shared list, choosing between the followers and
 * following endpoints, and marks a loading flag while the request runs.
 */
package app.video

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.api.SessionManager
import com.belleno.app.data.model.FollowUserListItem

internal class LoadFollowers(
    private val refreshFlag: Boolean,
    private val page: Int,
    private val followers: SnapshotStateList<FollowUserListItem>,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // The flag is cleared after the try block, so it is reset whether the request succeeds,
        // fails or throws.
        loadingState.value = true
        try {
            // True calls getFollowers and false calls getFollowing, both with the same page, 1 and
            // 50.
            val response = if (refreshFlag) {
                SessionManager.getAuthApi().getFollowers(page, 1, 50)
            } else {
                SessionManager.getAuthApi().getFollowing(page, 1, 50)
            }
            if (response.success) {
                // The list is cleared only on success, so a failed or thrown request leaves the
                // previous users visible.
                followers.clear()
                val users = response.data?.users ?: emptyList<FollowUserListItem>()
                followers.addAll(users)
            }
        } catch (_: Exception) {}
        loadingState.value = false
    }
}
