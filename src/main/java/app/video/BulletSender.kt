package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.VideoBullet
import kotlinx.coroutines.CoroutineScope

suspend fun sendBullet(
    videoId: Int,
    time: Int,
    onSuccess: (VideoBullet) -> Unit,
    onClose: () -> Unit,
    textInput: MutableState<String>,
    colorInput: MutableState<String>,
    errorMessage: MutableState<String?>,
    sending: MutableState<Boolean>
) {
    try {
        // Negative times are sent as 0 and the text is trimmed. Position and font size are fixed.
        val resp = SessionManager.getAuthApi().createVideoBullet(
            videoId = videoId,
            request = mapOf(
                "time" to time.coerceAtLeast(0),
                "text" to textInput.value.trim(),
                "color" to colorInput.value,
                "position" to "scroll",
                "fontSize" to 16
            )
        )
        if (resp.success) {
            // A success without data still yields a bullet, built locally from the sent values
            // with a random seven-digit id.
            val bullet = resp.data ?: VideoBullet(
                id = (1000000..9999999).random(),
                videoId = videoId,
                time = time.coerceAtLeast(0),
                text = textInput.value.trim(),
                color = colorInput.value,
                position = "scroll",
                fontSize = 16
            )
            onSuccess(bullet)
            // Closes only on success. On failure the input stays open with errorMessage set.
            onClose()
        } else {
            errorMessage.value = resp.message ?: "发送失败"
        }
    } catch (e: Exception) {
        errorMessage.value = "网络错误"
    }
    // Reached after success, a server error or a caught exception alike.
    sending.value = false
}

/**
 * The send button of the bullet input sheet (PublishSheetContent): LaunchStateAction, whose
 * arguments come in the sheet's order (video id, the playback second, close, sending, error, text, colour, scope,
 * the sent bullet's handler): it marks the sheet as sending, clears the error and runs [sendBullet] in [scope].
 */
fun sendDanmaku(
    videoId: Int,
    time: Int,
    onDismiss: () -> Unit,
    sending: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    textInput: MutableState<String>,
    colorInput: MutableState<String>,
    scope: CoroutineScope,
    onSend: (Any?) -> Unit
) = (LaunchStateAction(videoId, time, onDismiss, sending, errorMessage, textInput, colorInput, scope, onSend) as () -> Unit)()
