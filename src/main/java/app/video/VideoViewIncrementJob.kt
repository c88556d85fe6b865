/*
 * Calls shareVideo for a video and adds one to the held count. The count changes only if the call
 * returns without throwing.
 */
package app.video

import app.api.SessionManager
import com.belleno.app.data.model.VideoItem

class VideoViewIncrementJob(
    private val item: VideoItem,
    private val viewCount: S0.c0_2<Any?>,
) : suspend (Y5.x_2) -> Unit {
    override suspend fun invoke(scope: Y5.x_2) {
        try {
            SessionManager.getAuthApi().shareVideo(item.id)
            viewCount.value = (viewCount.value as Number).toInt() + 1
        } catch (e: Exception) {
            // failures leave the count unchanged
        }
    }
}
