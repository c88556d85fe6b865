package app.ui3

import androidx.compose.runtime.MutableState
import app.api.ApiClient
import com.belleno.app.data.model.Follow
import com.belleno.app.data.model.Group

// Each list is loaded on its own; a failed request leaves that list unchanged.
suspend fun loadFollowsAndGroups(follows: MutableState<List<Follow>>, groups: MutableState<List<Group>>) {
    try {
        // Null data gives an empty list. A thrown error keeps the previous value.
        follows.value = ApiClient.getAuthApi().getFollowing().data ?: emptyList()
    } catch (e: Exception) {
    }
    try {
        groups.value = ApiClient.getAuthApi().getGroups().data ?: emptyList()
    } catch (e: Exception) {
    }
}
