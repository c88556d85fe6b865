/*
 * Fetches the first page of music posts for the current filter, publishes it to the list state and
 * stores it in ChatListCache under the filter key. It toggles the loading flag around the request.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.cache.ChatListCache
import com.belleno.app.data.model.MusicPost
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadMusicPosts(
    musicList: MutableState<List<MusicPost>>,
    loadingState: MutableState<Boolean>,
    filterState: MutableState<String>,
) {
    // The spinner shows only when the list is empty, so a refresh keeps the current posts on
    // screen.
    if (musicList.value.isEmpty()) loadingState.value = true
    val requestedFilter = filterState.value
    try {
        val response = if (filterState.value == "mine") {
            SessionManager.getApi().getMyPublishedMusic(1)
        } else {
            // "all" means no filter is sent.
            val filter = if (filterState.value == "all") null else filterState.value
            SessionManager.getApi().getMusicList(1, 20, filter)
        }
        // A response is dropped if the filter changed while the request was running, so a late
        // reply cannot overwrite a newer selection.
        if (response.success && response.data != null && filterState.value == requestedFilter) {
            val list = response.data.list ?: emptyList()
            musicList.value = list
            ChatListCache.entries[requestedFilter] = list
        }
    } catch (e: CancellationException) {
        // Rethrowing lets cancellation propagate. This path skips the reset below.
        throw e
    } catch (_: Exception) {
    }
    // Other errors are swallowed, and the flag is cleared after success or failure.
    loadingState.value = false
}
