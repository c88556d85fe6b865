/*
 * Sends a friend request through the authenticated API and maps the outcome onto Compose states. A
 * success, or a reply saying the users are already friends, marks the friend in the cache and
 * resets the dialog states. Other failures set errorState. loadingState is set to null when send
 * ends, including when it is cancelled.
 */
package app.ui3

import android.util.Log
import app.api.SessionManager
import app.chat2.ChatViewModel2
import androidx.compose.runtime.MutableState
import org.json.JSONObject
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class SendFriendRequest(
    private val repository: SearchUser,
    private val message: String,
    private val friendCache: ChatViewModel2,
    private val onSuccess: () -> Unit,
    private val targetState: MutableState<String?>,
    private val messageState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean?>
) {
    suspend fun send() {
        val friendId = repository.id
        try {
            val api = SessionManager.getAuthApi()
            val body = mapOf("friendId" to friendId, "message" to message)
            val response = api.sendFriendRequest(body)
            val success = response.success
            var msg = response.message ?: ""
            // A response with success false still counts as success when its message contains one
            // of the three already-friends phrases.
            if (response.success || msg.contains("已经是好友") || msg.contains("已添加好友") || msg.contains("已添加为好友")) {
                // Success logic
                val isAlreadyFriend = msg.contains("已经是好友") || msg.contains("已添加好友") || msg.contains("已添加为好友")
                friendCache.friendsLiveData.put(friendId, true)
                // onSuccess fires only in the already-friends case. A plain successful request
                // just clears the states below.
                if (isAlreadyFriend) {
                    onSuccess()
                }
                // Clearing targetState, messageState and errorState resets the dialog inputs and
                // removes any earlier error.
                targetState.value = null
                messageState.value = ""
                errorState.value = null
                android.util.Log.d("AddFriend", "发送成功，关闭弹窗 autoAccepted=$isAlreadyFriend")
            } else {
                errorState.value = if (msg.isBlank()) "发送失败" else msg
            }
        } catch (e: HttpException) {
            var finalMsg: String? = null
            try {
                // The error body is parsed as JSON and its message field is used if it is not
                // blank. Any read or parse failure is swallowed, which leaves finalMsg null.
                val rawBody = e.response()?.errorBody()?.string()
                if (!rawBody.isNullOrBlank()) {
                    val json = JSONObject(rawBody)
                    val label = json.optString("message", "")
                    if (!label.isBlank()) {
                        finalMsg = label
                    }
                }
            } catch (parseError: Exception) {
                // ignore
            }
            
            val finalText = finalMsg
            if ((finalText != null && finalText.contains("已经是好友")) || (finalText != null && finalText.contains("已添加好友"))) {
                friendCache.friendsLiveData.put(friendId, true)
                targetState.value = null
                messageState.value = ""
                errorState.value = null
            } else {
                // Falls back in order: first the server's message, then the HTTP exception's own
                // message, then a generic retry text.
                errorState.value = finalMsg ?: e.message() ?: "发送失败，请稍后重试"
            }
            android.util.Log.e("AddFriend", "发送失败", e)
        } catch (e: CancellationException) {
            loadingState.value = null
            throw e
        } catch (e: Exception) {
            // The exception text is cut to 80 characters before it is shown. A null or blank
            // message gives the generic retry text instead.
            val safeMsg = e.message?.take(80)
            val finalErr = if (safeMsg.isNullOrBlank()) "发送失败，请稍后重试" else safeMsg
            if ((finalErr ?: "").contains("已经是好友") || (finalErr ?: "").contains("已添加好友")) {
                friendCache.friendsLiveData.put(friendId, true)
                targetState.value = null
                messageState.value = ""
                errorState.value = null
            } else {
                errorState.value = finalErr
            }
            android.util.Log.e("AddFriend", "发送失败", e)
        }
        loadingState.value = null
    }
}
