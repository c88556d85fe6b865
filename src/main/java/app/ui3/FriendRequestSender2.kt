/*
 * Sends one friend request with an invite message and maps the result onto dialog state. Success
 * closes the dialog, clears the invite text and shows a snackbar. Failure leaves the dialog open
 * and sets an error text.
 */
package app.ui3

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import kotlinx.coroutines.CoroutineScope

class FriendRequestSender2(
    private val pendingRequest: Int,
    private val message: String,
    private val snackbarHostState: SnackbarHostState,
    private val isSending: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>,
    private val inviteText: MutableState<String>,
    private val errorText: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = SessionManager.getAuthApi().sendFriendRequest(
                mapOf("friendId" to pendingRequest, "message" to message)
            )
            val message = response.message ?: ""
            // Already being friends counts as a successful request
            val sent = response.success || message.contains("已经是好友") || message.contains("已添加好友")
            // The sending flag is dropped before the snackbar, whose call suspends until
            // dismissal, so isSending does not stay true while the snackbar is shown.
            isSending.value = false
            if (sent) {
                showDialog.value = false
                inviteText.value = ""
                snackbarHostState.showSnackbar("好友申请已发送")
            } else {
                errorText.value = if (message.isEmpty()) "发送失败" else message
            }
        } catch (e: Exception) {
            isSending.value = false
            errorText.value = "发送失败，请稍后重试"
        }
    }
}
