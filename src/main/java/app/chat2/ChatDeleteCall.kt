/*
 * Deletes a conversation on the server and removes it from the local list. If that call throws, it
 * returns at once; otherwise it may also clear the open message list, and any error from that step
 * is dropped.
 */
package app.chat2

import app.api.SessionManager

class ChatDeleteCall(
    private val userId: Int,
    private val repository: ChatViewModel,
    private val currentId: Int?,
    private val currentType: String?
) {
    suspend operator fun invoke() {
        try {
            val api = SessionManager.getAuthApi()
            api.deleteConversation(userId)
            repository.conversations.removeAll { it.conversationId == userId }
        } catch (e: Exception) {
            return
        }

        // This step is reached only after the delete succeeded, because the catch above returns.
        try {
            if (currentType != null) {
                if (repository.getCurrentTargetId() == currentId) {
                    if (repository.getCurrentChatTitle() == currentType) {
                        repository.messages.clear()
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
