/*
 * Calls likeVideo for the video; on any exception it sets the favorite flag back to false and
 * lowers the count by one, never below zero.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.VideoItem

internal suspend fun deleteVideoCoroutine(video: VideoItem, favoriteState: MutableState<Boolean>, countState: MutableState<Int>) {
    try { SessionManager.getAuthApi().likeVideo(video.id) } catch (_: Exception) { favoriteState.value = false; countState.value = (countState.value - 1).coerceAtLeast(0) }
}
