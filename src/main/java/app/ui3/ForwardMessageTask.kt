/*
 * Sends a message to a group or to a private receiver and reports the outcome in a toast. It
 * clears sendingState afterwards whether or not the send worked.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.SendMessageRequest

suspend fun ForwardMessageTask(
    groupId: Int?,
    mediaType: String,
    receiverId: Int?,
    content: String,
    targetName: String,
    context: Context,
    onSuccess: () -> Unit,
    forwardedState: MutableState<String>,
    sendingState: MutableState<Boolean>
) {
    val request = SendMessageRequest(
        if (groupId != null) "group" else "private",
        mediaType,
        if (mediaType == "image") "[图片]" else "[视频]",
        receiverId,
        groupId,
        content
    )
    try {
        SessionManager.getAuthApi().sendMessage(request)
        forwardedState.value = targetName
        Toast.makeText(context, "已转发给 $targetName", Toast.LENGTH_SHORT).show()
        // onSuccess runs only after the send returns and the toast is shown.
        onSuccess()
    } catch (e: Exception) {
        Toast.makeText(context, "转发失败", Toast.LENGTH_SHORT).show()
    }
    // Reached after both success and failure, because the catch block does not rethrow.
    sendingState.value = false
}
