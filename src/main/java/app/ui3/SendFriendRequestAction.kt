package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

class SendFriendRequestAction(
    private val friendId: Int,
    private val friendInfo: PhoneContact,
    private val friendIdsState: MutableState<Set<Int>>
) {
    suspend operator fun invoke() {
        try {
            // Sends a fixed greeting message.
            SessionManager.getAuthApi().sendFriendRequest(
                data = mapOf(
                    "friendId" to friendId,
                    "message" to "你好，我是通讯录好友"
                )
            )
        } catch (e: Exception) {
            // The caller marked the contact before sending; a request that throws takes the mark
            // back. The id is friendInfo.id, not friendId.
            friendIdsState.value = friendIdsState.value - friendInfo.id
        }
    }
}
