/*
 * Sends a like request for a video. On failure, it writes the like state and count back.
 */
package app.video

import app.api.SessionManager
import com.belleno.app.data.model.VideoItem

class VideoFavoriteToggleJob(
    private val item: VideoItem,
    private val wasLiked: Boolean,
    private val likedState: S0.c0_2<Any?>,
    private val likeCount: S0.c0_2<Any?>,
) : suspend (Y5.x_2) -> Unit {
    override suspend fun invoke(scope: Y5.x_2) {
        try {
            SessionManager.getAuthApi().likeVideo(item.id)
        } catch (e: Exception) {
            // Undo the optimistic like state and count when the request fails
            likedState.value = !wasLiked
            // A count of 5 becomes 4 if wasLiked, else 6; a result below 0 is clamped to 0.
            likeCount.value = maxOf(0, (likeCount.value as Number).toInt() + if (wasLiked) -1 else 1)
        }
    }
}
