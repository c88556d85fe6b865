/*
 * Sends a pin change for one conversation and applies it only while pendingFetches[chatKey] still
 * equals this request's version; stale replies return without calling back. On success the item is
 * updated, the list is re-sorted with pinned items first, and the result is cached. Any exception
 * counts as a failure.
 */
package app.chat2

import app.api.SessionManager

class ChatPinUpdate(
    private val chat: ConversationItem,
    private val isPinned: Boolean,
    private val repository: ChatViewModel,
    private val chatKey: String,
    private val version: Long,
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        val id = chat.conversationId
        val result = try {
            val api = SessionManager.getAuthApi()
            api.setConversationPin(id, mapOf("isPinned" to isPinned)).success
        } catch (e: Exception) {
            false
        }
        // A newer request for this chat replaced this one; drop the stale result.
        if (repository.pendingFetches[chatKey] != version) return
        repository.pendingFetches.remove(chatKey)
        if (result) {
            val index = repository.conversations.indexOfFirst { it.conversationId == id }
            if (index >= 0) {
                repository.conversations[index] = repository.conversations[index].copy(isPinned = isPinned)
                // sortedWith is stable, so pinned and unpinned items each keep their earlier
                // order; for example [A, B*, C] becomes [B*, A, C].
                val sorted = repository.conversations.sortedWith(compareBy<ConversationItem> { c -> if (c.isPinned) 0 else 1 })
                repository.conversations.clear()
                repository.conversations.addAll(sorted)
                repository.saveConversationsToCache()
            }
        }
        callback(result)
    }
}
