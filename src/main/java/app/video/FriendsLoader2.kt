/*
 * Loads the friend list into Compose state, keeping the old value when the call fails or throws.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.Friend

internal suspend fun loadFriends(friends: MutableState<List<Friend>>) {
    try {
        val resp = SessionManager.getAuthApi().getFriends()
        if (resp.success) {
            // Repeated ids keep only their first entry; null data clears the list.
            friends.value = resp.data?.distinctBy { it.id } ?: emptyList()
        }
    } catch (_: Exception) {
    }
}
