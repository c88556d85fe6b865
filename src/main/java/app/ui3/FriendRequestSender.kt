package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

/**
 * The send of OrderActionHandler 4 (the friend request dialog of a user's profile): the request to [userId] with
 * the typed message and the page's source. Once the server takes it the page shows the request as sent and the
 * dialog closes; a refusal or a failure keeps the dialog. The sending flag clears either way.
 */
class FriendRequestSender(
    private val userId: Int,
    private val message: String,
    private val source: String,
    private val requestSent: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>,
    private val sending: MutableState<Boolean>
) {
    suspend fun run() {
        val response = runCatching {
            SessionManager.getAuthApi().sendFriendRequest(mapOf("friendId" to userId, "message" to message, "source" to source))
        }.getOrNull()
        if (response?.success == true) {
            requestSent.value = true
            showDialog.value = false
        }
        sending.value = false
    }
}
