/*
 * Fetches the friend list, keeps only the first entry for each id, and then clears the loading
 * flag. On failure the previous list stays.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.Friend

suspend fun loadFriends(friendsState: MutableState<List<Friend>>, loading: MutableState<Boolean>) {
        try {
            val r = SessionManager.getAuthApi().getFriends()
            if (r.success) {
                // Null data becomes an empty list, and ids 3, 5, 3 keep only the first 3 and the
                // 5.
                val uniqued = r.data?.distinctBy { it.id } ?: emptyList()
                friendsState.value = uniqued
            }
        } catch (e: Exception) {
            // 加载失败时保留原列表
        }
        loading.value = false
}
