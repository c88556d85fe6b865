/*
 * Sets a three-state friendship flag for the user held in state: null when that user matches the
 * given id, otherwise the server's answer, with false for any failure.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkFriendStatus(
    targetUserId: Int?,
    userState: MutableState<User?>,
    isFriendResult: MutableState<Boolean?>
) {
    // No user loaded means nothing is written.
    val targetUser = userState.value ?: return
    val currentId = targetUser.id
    if (targetUserId != null && currentId == targetUserId) {
        isFriendResult.value = null
        return
    }
    try {
        val response = withContext(Dispatchers.IO) {
            SessionManager.getAuthApi().checkFriend(targetUser.id)
        }
        val result = if (response.success) {
            // Expects a map with a Boolean isFriend; a missing key or another type yields false.
            val data = response.data as? Map<*, *>
            (data?.get("isFriend") as? Boolean) ?: false
        } else {
            false
        }
        isFriendResult.value = result
    } catch (_: Exception) {
        isFriendResult.value = false
    }
}
