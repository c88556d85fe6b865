/*
 * Searches videos by tag on page 1 and publishes the result into a state holder.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.VideoItem

internal class LoadVideoList(
    private val tag: String,
    private val videos: MutableState<List<VideoItem>>,
    private val loading: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Starting empty means both an unsuccessful response and an exception end with an empty
        // list, never with stale videos.
        var result: List<VideoItem> = emptyList()
        try {
            val api = SessionManager.getAuthApi()
            val response = api.searchVideos(tag, 1)
            if (response.success) {
                response.data?.videos?.let { result = it }
            }
        } catch (_: Exception) {
        }
        videos.value = result
        // Only cleared here; the caller must set loading to true before invoking.
        loading.value = false
    }
}
