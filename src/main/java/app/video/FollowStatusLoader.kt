/*
 * Calls followVideoUser for userId and writes the isFollowing flag from the reply into
 * followingState.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager

internal class FollowStatusLoader(
    private val userId: Int,
    private val fallbackFollowing: Boolean,
    private val followingState: MutableState<Boolean>
) {
    suspend fun load() {
        try {
            val response = SessionManager.getAuthApi().followVideoUser(userId)
            if (response.success) {
                // A successful reply without isFollowing uses fallbackFollowing; an unsuccessful
                // reply leaves the state unchanged.
                followingState.value = response.data?.get("isFollowing") as Boolean? ?: fallbackFollowing
            }
        } catch (_: Exception) {
            followingState.value = !fallbackFollowing
        }
    }
}
