/*
 * Fetches channel stats with a null argument and stores the following and fans counts as a pair in
 * the given state.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun loadChannelStats(defaultLevelState: MutableState<Pair<Int, Int>?>) {
    try {
        val authApi = SessionManager.getAuthApi()
        val response = authApi.getChannelStats(null)
        // A failed response or null data also leaves the state as it was.
        if (response.success && response.data != null) {
            val data = response.data!!
            defaultLevelState.value = Pair(data.following, data.fans)
        }
    } catch (e: Exception) {
        // Failures leave the current stats untouched
    }
}
