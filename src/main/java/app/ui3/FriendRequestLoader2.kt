/*
 * Fetches pending friend requests, stores the received and sent lists in Compose state and caches
 * them, then clears the loading flag.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.cache.FriendRequestCache
import com.belleno.app.data.model.FriendRequest
import com.belleno.app.data.model.FriendRequestsData

suspend fun loadFriendRequests(
    receivedRequests: MutableState<List<FriendRequest>>,
    sentRequests: MutableState<List<FriendRequest>>,
    loading: MutableState<Boolean>
) {
    try {
        val response = SessionManager.getAuthApi().getFriendRequests()
        if (response.success && response.data != null) {
            // Requests from or to user id 18 are filtered out before display and caching.
            receivedRequests.value = (response.data as FriendRequestsData).received.filter { it.fromUserId != 18 }
            sentRequests.value = (response.data as FriendRequestsData).sent.filter { it.toUserId != 18 }
            FriendRequestCache.saveRequests(receivedRequests.value, sentRequests.value)
        }
    } catch (_: Exception) {
        // 静默处理
    }
    // Runs after success, an empty response or a caught exception, so loading ends in each of
    // these cases.
    loading.value = false
}
