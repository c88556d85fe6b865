/*
 * Sends a red packet through the auth API with a fresh nonce and timestamp. On success it posts a
 * red_packet chat message describing it, clears sendingState and notifies the listener. Failures
 * land in errorState. loading brackets the whole call.
 */
package app.ui3

import app.api.SessionManager
import app.json.JsonObject2
import com.belleno.app.data.model.RedPacketSendRequest
import com.belleno.app.data.model.SendMessageRequest
import androidx.compose.runtime.MutableState

/**
 * 发送红包动作
 */
class SendRedPacketAction(
    private val amount: Double,
    private val count: Int,
    private val chatType: String,
    private val targetId: Int,
    private val receiverId: String,
    private val sendListener: ParamCallback,
    private val loading: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<String>,
    private val typeState: MutableState<String>,
    private val sendingState: MutableState<Boolean>,
) {

    suspend operator fun invoke() {
        loading.value = true
        // Clears any previous error so a retry does not keep showing the old failure.
        errorState.value = null
        try {
            // A blank or whitespace-only message falls back to the default greeting, and the same
            // text is used in both the request and the chat message.
            val message = messageState.value.takeIf { !it.isBlank() } ?: "恭喜发财，大吉大利"
            val r = SessionManager.authApi.sendRedPacket(
                SessionManager.generateNonce(),
                SessionManager.currentTimestamp(),
                RedPacketSendRequest(
                    type = typeState.value,
                    totalAmount = amount,
                    count = count,
                    message = message,
                    conversationType = chatType,
                    conversationId = targetId.toString(),
                    payPassword = receiverId.takeIf { !it.isBlank() },
                ),
            )
            // Success alone is not enough, because the packet id comes from data.
            if (r.success && r.data != null) {
                val redPacketId = r.data.redPacketId
                // 桥接到消息系统
                runCatching {
                    val itemJson = JsonObject2().apply {
                        putInt(redPacketId, "redPacketId")
                        putString("type", typeState.value)
                        putString("message", message)
                        putDouble(amount, "totalAmount")
                        putInt(count, "count")
                        putString("status", "active")
                    }
                    SessionManager.authApi.sendMessage(
                        SendMessageRequest(
                            chatType = chatType,
                            messageType = "red_packet",
                            content = itemJson.toString(),
                            receiverId = if (chatType == "private") targetId else null,
                            groupId = if (chatType == "group") targetId else null,
                        ),
                    )
                }
                // This is reset before the listener runs, so the listener sees sending already
                // finished.
                sendingState.value = false
                sendListener.onSent(r.data.redPacketId, typeState.value, message, amount, count)
            } else {
                errorState.value = r.message ?: "发送失败"
            }
        } catch (e: Exception) {
            errorState.value = e.message ?: "发送失败"
        }
        // Reached after success, an API failure and any caught Exception, so the spinner is
        // cleared on each of those paths.
        loading.value = false
    }
}
