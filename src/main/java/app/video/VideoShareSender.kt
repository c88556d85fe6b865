/*
 * Sends a video to each chosen user as a private message whose content is a JSON object with type,
 * video id, title and cover URL. Afterwards it asks the server to count a share. Each send fails
 * on its own without stopping the loop, and a failing count request is ignored. isSharing clears
 * at the end either way.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.SendMessageRequest
import com.belleno.app.data.model.VideoItem
import com.google.gson.Gson

internal suspend fun shareVideoToTargets(
    video: VideoItem,
    targetUserIds: MutableState<List<Int>>,
    onShareSuccess: () -> Unit,
    onShareCompleted: () -> Unit,
    isSharing: MutableState<Boolean>,
) {
    try {
        // Null title and cover become empty strings, so both fields carry strings.
        val videoTitle = video.title ?: ""
        val coverUrl = video.coverUrl ?: ""
        val shareData = mapOf(
            "type" to "video_share",
            "videoId" to video.id,
            "title" to videoTitle,
            "coverUrl" to coverUrl,
        )
        // Built once and reused as the same content for every recipient.
        val shareDataJson = Gson().toJson(shareData)

        // Set by any send the server accepted; failed or throwing sends leave it unchanged.
        var anySent = false
        for (userId in targetUserIds.value) {
            try {
                val response = SessionManager.getAuthApi().sendMessage(
                    SendMessageRequest(
                        chatType = "private",
                        messageType = "videoShare",
                        content = shareDataJson,
                        receiverId = userId,
                    ),
                )
                if (response.success) anySent = true
            } catch (_: Exception) {
            }
        }

        // 尝试增加分享计数
        try {
            // The share count is requested even when every send failed.
            SessionManager.getAuthApi().shareVideo(video.id)
        } catch (_: Exception) {
        }

        // onShareSuccess runs when a send was accepted, or when no friend was picked (the share is
        // counted all the same); only an error before the loop skips both callbacks.
        if (anySent || targetUserIds.value.isEmpty()) onShareSuccess()
        // Called regardless of how many sends succeeded.
        onShareCompleted()
    } catch (_: Exception) {
    }
    isSharing.value = false
}
