/*
 * Fetches the first page of up to 20 comments for the video and stores them.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.VideoComment

class VideoCommentsLoader(
    private val videoId: Int,
    private val comments: MutableState<List<VideoComment>>
) {
    suspend fun load() {
        try {
            val response = SessionManager.getAuthApi().getVideoComments(videoId, page = 1, limit = 20)
            if (response.success && response.data != null) {
                // A null comments list becomes an empty list. A failed response or an exception
                // keeps the previous comments and reports nothing.
                comments.value = response.data!!.comments ?: emptyList()
            }
        } catch (e: Exception) {
        }
    }
}
