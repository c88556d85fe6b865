/*
 * Requests the video user profile for the given video and returns any thrown exception as a failed
 * Result.
 */
package app.video

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadVideoStatus(
    videoId: Int
): Result<ApiResponse<com.belleno.app.data.model.VideoUserProfile>?> = runCatching {
    SessionManager.getAuthApi().getVideoUserProfile(videoId, 1)
}
