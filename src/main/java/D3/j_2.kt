package D3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The send of the friend request's dialog on a user's profile page (app.ui.ProfileUiKt): the
 * request to [userId] with the typed message and the page's source. Once the server takes it, the
 * page shows the request as sent and the dialog closes; a refusal or a failure keeps the dialog.
 */
class j_2(
    private val scope: CoroutineScope,
    private val message: MutableState<String>,
    private val submitting: MutableState<Boolean>,
    private val userId: Int,
    private val source: String,
    private val requestSent: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        submitting.value = true
        scope.launch {
            val response = runCatching {
                SessionManager.getAuthApi().sendFriendRequest(mapOf("friendId" to userId, "message" to message.value, "source" to source))
            }.getOrNull()
            if (response?.success == true) {
                requestSent.value = true
                showDialog.value = false
                message.value = ""
            }
            submitting.value = false
        }
    }
}
