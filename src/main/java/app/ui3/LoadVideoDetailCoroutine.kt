/*
 * Fetches one video by id, copies it into the Compose state holders and caches it under that id. A
 * failed response or an exception sets errorMessage only while no video is already displayed.
 * loading is cleared at the end in every outcome.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.cache.VideoStore
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.VideoItem

suspend fun loadVideoDetailCoroutine(
    videoId: Int,
    video: MutableState<VideoItem?>,
    liked: MutableState<Boolean>,
    likes: MutableState<Int>,
    comments: MutableState<Int>,
    errorMessage: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    try {
        val resp: ApiResponse<VideoItem> = SessionManager.getAuthApi().getVideo(videoId)
        if (resp.success && resp.data != null) {
            val data: VideoItem = resp.data as VideoItem
            video.value = data
            liked.value = data.isLiked
            likes.value = data.likes
            comments.value = data.comments
            // Caching happens only after all state is set, and only for a successful response that
            // carries data.
            VideoStore.cache.put(videoId, data)
        } else if (video.value == null) {
            errorMessage.value = "视频不存在"
        }
    } catch (e: Exception) {
        // Keep showing an already loaded video; only report the failure when nothing is shown.
        if (video.value == null) {
            errorMessage.value = "加载失败"
        }
    } finally {
        loading.value = false
    }
}
