/*
 * Reacts to the outcome of sending a chat message. With no error it does nothing. Otherwise it
 * picks a snackbar, a failed-message record or a system notice, depending on which marker
 * substrings the error text contains. The two companion helpers write into the ChatViewModel's
 * messages, its per-key lists in exhaustedKeys and its messageCache, then persist them through
 * saveFailedMessages. Every path that handles an error ends by clearing the view model's chat key
 * and last-read key.
 */
package app.ui3

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.chat2.ChatViewModel
import app.chat2.setChatKey
import app.asr.DateUtils
import com.belleno.app.data.model.Message
import kotlinx.coroutines.CoroutineScope

class FriendMessageHandler(
    private val personalChatViewModel: ChatViewModel,
    private val errorMessage: String?,
    private val conversationKey: String,
    private val messageType: String,
    private val snackbarHostState: SnackbarHostState,
    private val receiverId: Int,
    private val inputText: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentKey = personalChatViewModel.activeChatKey.value
        // The error belongs to another conversation than the one now open
        if (errorMessage != null && currentKey != null && currentKey != conversationKey) {
            // Only the keys are cleared here; no message, notice or snackbar is produced for the
            // other conversation.
            personalChatViewModel.setChatKey(null)
            personalChatViewModel.setLastReadKey(null)
            return
        }
        // With no error, both keys are left as they are.
        if (errorMessage == null) {
            return
        }
        // Only private chats are sorted by error text; any other type shows the raw error.
        if (messageType == "private") {
            // The checks run in order, so an error with this first marker takes this branch even
            // if it also contains one of the later markers.
            if (errorMessage.contains("拉黑")) {
                appendMessage(personalChatViewModel, conversationKey, receiverId, inputText, "")
                appendSystemNotice(personalChatViewModel, conversationKey, receiverId, "温柔止步，不必打扰")
            } else if (!errorMessage.contains("删除") &&
                !errorMessage.contains("好友关系已解除") &&
                !errorMessage.contains("好友验证") &&
                !errorMessage.contains("不是")
            ) {
                // Among the remaining errors, the two chat-function markers record "chat_disabled"
                // for the key instead of showing a snackbar. appendMessage still keeps non-empty
                // unsent text as a failed message.
                if (!errorMessage.contains("聊天功能") && !errorMessage.contains("CHAT_NOT_ALLOWED")) {
                    // showSnackbar suspends until the snackbar is dismissed, so the keys at the
                    // end are cleared only after that.
                    snackbarHostState.showSnackbar(errorMessage, duration = SnackbarDuration.Short)
                } else {
                    appendMessage(personalChatViewModel, conversationKey, receiverId, inputText, "chat_disabled")
                }
            } else {
                // Any of the four relationship markers ends here: the text is kept as a failed
                // message, followed by a fixed notice.
                appendMessage(personalChatViewModel, conversationKey, receiverId, inputText, "")
                appendSystemNotice(personalChatViewModel, conversationKey, receiverId, "好友关系已解除，重新添加后再继续聊聊吧。")
            }
        } else {
            snackbarHostState.showSnackbar(errorMessage, duration = SnackbarDuration.Short)
        }
        personalChatViewModel.setChatKey(null)
        personalChatViewModel.setLastReadKey(null)
    }

    companion object {
        private fun appendMessage(
            viewModel: ChatViewModel,
            key: String,
            content: Int,
            inputState: MutableState<String>,
            messageType: String
        ) {
            // The type is recorded for the key even when there is no text to keep.
            viewModel.messageCache[key] = messageType

            if (inputState.value.isEmpty()) {
                return
            }

            // With no signed-in user the sender id is -1, and the match below uses that same
            // value.
            val senderId = SessionManager.getCurrentUser()?.id ?: -1

            // 获取指定 key 的消息列表，不存在则创建新的对应 key 的消息列表
            val messages = viewModel.exhaustedKeys
                .getOrPut(key) { mutableListOf() }

            // Resending the same text reuses the newest matching local failed message instead of
            // adding a duplicate. Negative ids mark local messages, and notices are excluded from
            // the match.
            var optionalMessage: Message? = viewModel.messages.lastOrNull { message ->
                message.id < 0 &&
                    message.senderId == senderId &&
                    message.localFailed &&
                    message.content == inputState.value &&
                    message.messageType != "system_notice"
            }

            if (optionalMessage == null) {
                // The local id is the clock modulo 1,000,000, negated: at 5,123,456 ms it becomes
                // -123456.
                optionalMessage = Message(
                    id = -(System.currentTimeMillis() % 1000000).toInt(),
                    senderId = senderId,
                    receiverId = content,
                    chatType = "private",
                    messageType = "text",
                    content = inputState.value,
                    createdAt = DateUtils.nowIsoUtc(),
                    localFailed = true
                )
                viewModel.messages.add(optionalMessage)
            }

            // 将当前消息添加到指定 key 的失败消息列表中，并去重
            messages.removeAll { it === optionalMessage }
            // Removing by identity and then adding moves a reused message to the end of the key's
            // list.
            messages.add(optionalMessage)

            viewModel.saveFailedMessages()
            // Clearing the input means a repeated call for the same error stops at the empty check
            // above.
            inputState.value = ""
        }

        private fun appendSystemNotice(
            viewModel: ChatViewModel,
            key: String,
            content: Int,
            messageType: String
        ) {
            val timeInMillis = System.currentTimeMillis()
            val nowIsoUtc = DateUtils.nowIsoUtc()

            // Adding one to the clock keeps the notice id apart from a failed message created in
            // the same millisecond: at 5,123,456 ms they get -123457 and -123456.
            val message = Message(
                id = -((timeInMillis + 1L) % 1000000).toInt(),
                senderId = 0,
                receiverId = content,
                chatType = "private",
                messageType = "system_notice",
                content = messageType,
                createdAt = nowIsoUtc
            )

            // The notice goes into both viewModel.messages and the key's list in exhaustedKeys, so
            // it is saved along with the failed messages.
            viewModel.messages.add(message)
            viewModel.exhaustedKeys
                .getOrPut(key) { mutableListOf() }
                .add(message)

            viewModel.saveFailedMessages()
        }
    }
}
