/*
 * Sends a report against a video's author, then either calls onSuccess or writes an error message,
 * and finally releases the submitting flag.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.SubmitReportRequest
import com.belleno.app.data.model.VideoItem

suspend fun submitReport(video: VideoItem, onSuccess: () -> Unit, reasonState: MutableState<String>, detailState: MutableState<String>, messageState: MutableState<String?>, submitting: MutableState<Boolean>) {
        try {
            // reportedUserId 取视频作者ID
            val reportedUserId = video.author?.id ?: 0

            // 详情中注明来源视频，最长 255 个字符
            val language = detailState.value.trim()
            // The 255-character cut applies after the prefix is added. Video 42 with detail "
            // spam " gives "[视频#42] spam", so a long detail loses its tail, never the prefix.
            val detail = "[视频#${video.id}] $language".take(255)

            val r = SessionManager.getAuthApi().submitReport(SubmitReportRequest(
                reportedUserId = reportedUserId,  // 被举报用户ID
                category = reasonState.value,
                reason = detail
            ))
            if (r.success) {
                onSuccess()
            } else {
                // The callback runs only when the server reports success.
                messageState.value = (r.message ?: "提交失败")  // 回显错误原因
            }
        } catch (e: Exception) { messageState.value = "网络错误，请重试" }
        submitting.value = false  // 无论成败都重置提交锁
}
