/*
 * Builds a tip request from the diamond amount, pay password and optional message, then sends it
 * for the video with a fresh nonce and timestamp. A returned tip goes to onCreateOrder before the
 * dialog is dismissed; otherwise tipError is set, and tipLoading clears on both paths.
 */
package app.video

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.VideoItem

/**
 * 打赏视频作者
 */
internal suspend fun kotlinx.coroutines.CoroutineScope.sendVideoReward(
    video: VideoItem,
    onCreateOrder: (com.belleno.app.data.model.VideoTip) -> Unit,
    onDismiss: () -> Unit,
    payPassword: MutableState<String?>,
    message: MutableState<String>,
    amountDiamonds: MutableIntState,
    tipLoading: MutableState<Boolean>,
    tipError: MutableState<String?>,
) {
    try {
        // A linked map keeps insertion order: amount, password, then message.
        val requestMap = linkedMapOf<String, Any?>(
            "diamondAmount" to amountDiamonds.intValue,
            "payPassword" to payPassword.value,
        )
        // Empty or whitespace-only messages are left out of the map.
        if (!message.value.isBlank()) {
            requestMap["message"] = message.value
        }
        val response = SessionManager.getAuthApi()
            .tipCreator(video.id, SessionManager.generateNonce(), SessionManager.currentTimestamp(), requestMap)
        // A successful response with null data is treated as failure.
        if (response.success && response.data != null) {
            onCreateOrder(response.data!!)
            onDismiss()
        } else {
            // Uses a fixed text when the server gives no message.
            tipError.value = response.message ?: "打赏失败"
        }
    } catch (_: Exception) {
        tipError.value = "网络错误"
    }
    tipLoading.value = false
}
