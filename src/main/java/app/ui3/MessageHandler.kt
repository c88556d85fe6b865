/*
 * Removes a message from the displayed list and from the recipient's failed list, persists the
 * failed lists, and then sends its content, type and media through sendTextMessage again.
 */
package app.ui3

import app.chat2.ChatViewModel
import com.belleno.app.data.model.Message

class MessageHandler(
    val chatState: ChatViewModel,
    val recipientId: String,
    val chatContext: String,
    val messageType: Int,
    val isRetry: Boolean,
) : (Message) -> Unit {
    override fun invoke(p1: Message) {
        val m = p1
        chatState.messages.removeAll(MessageIdMatcher(m, 0))
        val failedList = chatState.failedMessages[recipientId]
        if (failedList != null) {
            failedList.removeAll(MessageIdMatcher(m, 1))
            // Dropping the emptied entry keeps failedMessages free of empty lists.
            if (failedList.isEmpty()) {
                chatState.failedMessages.remove(recipientId)
            }
            chatState.saveFailedMessages()
        }
        // isRetry is passed straight through as isSecret.
        chatState.sendTextMessage(
            chatContext,
            messageType,
            m.content,
            m.messageType,
            m.mediaUrl,
            m.mediaDuration,
            isSecret = isRetry,
        )
    }
}
