/*
 * Sends a message to the favorites endpoint and, on a success reply, adds its id to the
 * ChatViewModel's selectedMessageIds state.
 */
package app.chat2

import com.belleno.app.data.model.Message
import com.belleno.app.data.model.MessageFavoriteRequest
import app.api.SessionManager

class FavoriteMessageTask(
    private val message: Message,
    private val favoriteStore: ChatViewModel
) {

    suspend fun run() {
        try {
            // Sender name and avatar are null when the message has no sender.
            val request = MessageFavoriteRequest(
                messageId = message.id,
                chatType = message.chatType,
                messageType = message.messageType,
                content = message.content,
                mediaUrl = message.mediaUrl,
                senderName = message.sender?.nickname,
                senderAvatar = message.sender?.avatar
            )
            val response = SessionManager.getAuthApi().favoriteMessage(request)
            if (response.success) {
                // Only a success reply changes state, while a failure reply or any exception
                // leaves the ids untouched and reports nothing.
                favoriteStore.selectedMessageIds.value = favoriteStore.selectedMessageIds.value.plus(message.id)
            }
        } catch (_: Exception) {
        }
    }
}
