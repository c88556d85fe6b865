/*
 * Asks the server to delete a group and writes a status text into resultState. onDone runs only
 * when the response reports success.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import androidx.compose.runtime.MutableState

/** 解散群聊。 */
suspend fun GroupDisbandTask(
    groupId: Int,
    onDone: () -> Unit,
    resultState: MutableState<String>
) {
    try {
        val response: ApiResponse<*> = SessionManager.getAuthApi().deleteGroup(groupId)
        if (response.success) {
            resultState.value = "群聊已解散"
            onDone()
        } else {
            // A null server message falls back to a fixed text.
            resultState.value = response.message ?: "解散失败"
        }
    } catch (e: Exception) {
        // Any thrown exception ends up here, and onDone is not called.
        resultState.value = "解散失败，请重试"
    }
}
