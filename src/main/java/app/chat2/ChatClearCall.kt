/*
 * Clears one chat's messages on the server and, only when the server reports success, removes that
 * chat's local traces: the open message list if this chat is on screen, its failed-send entry, its
 * preloaded page and its stored history. Then it runs onSuccess. Any exception, or a reply that is
 * not a success, ends the call silently with no local change.
 */
package app.chat2

import app.api.SessionManager

class ChatClearCall(
    private val chatType: String,
    private val targetId: Int,
    private val repository: ChatViewModel,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke() {
        try {
            val api = SessionManager.getAuthApi()
            val params = mapOf("chatType" to chatType, "targetId" to targetId)
            val response = api.clearMessages(params)
            if (response.success) {
                // Type and id are both checked, so a chat of another type that has the same
                // numeric id keeps its list.
                if (repository.getCurrentChatType() == chatType) {
                    val currentId = repository.getCurrentChatId()
                    if (currentId != null && currentId == targetId) {
                        repository.messages.clear()
                        repository.setCurrentTargetId(null)
                        repository.setCurrentChatTitle(null)
                    }
                }
                repository.failedMessages.remove("${chatType}_$targetId")
                repository.saveFailedMessages()
                // The page that the conversation list preloaded for this chat goes too.
                synchronized(repository.preloadedMessages) { repository.preloadedMessages.remove("${chatType}_$targetId") }
                repository.clearChatHistory(targetId, chatType)
                onSuccess()
            }
        } catch (ignored: Exception) {
        }
    }
}
