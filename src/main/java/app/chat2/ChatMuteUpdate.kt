/*
 * Sends a mute change for one conversation and applies it locally only while draftMap[chatKey]
 * still holds this request's version. Overlapping toggles therefore settle on the newest one, and
 * older replies return without calling back. Any exception counts as a failure and is still
 * reported through the callback.
 */
package app.chat2

import app.api.SessionManager

class ChatMuteUpdate(
    private val chat: ConversationItem,
    private val isMuted: Boolean,
    private val repository: ChatViewModel,
    private val chatKey: String,
    private val version: Long,
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        val id = chat.conversationId

        val resultSuccess = try {
            val api = SessionManager.getAuthApi()
            api.setConversationMute(id, mapOf("isMuted" to isMuted)).success
        } catch (e: Exception) {
            false
        }

        // A newer request for this chat replaced this one; drop the stale result.
        if (repository.draftMap[chatKey] != version) return
        repository.draftMap.remove(chatKey)

        if (resultSuccess) {
            val index = repository.conversations.indexOfFirst { it.conversationId == id }
            if (index >= 0) {
                repository.conversations[index] = repository.conversations[index].copy(isMuted = isMuted)
                repository.saveConversationsToCache()
            }
        }
        callback(resultSuccess)
    }
}
