/*
 * Fetches one video's details and returns any thrown exception as a failed Result instead of
 * throwing it.
 */
package app.video

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadVideoInfo(
    videoId: Int
): Result<ApiResponse<com.belleno.app.data.model.VideoItem>?> = runCatching {
    SessionManager.getAuthApi().getVideo(videoId)
}
