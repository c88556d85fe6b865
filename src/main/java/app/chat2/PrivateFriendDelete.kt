/*
 * Removes a friend on the server and, on success, clears local state tied to that user: the
 * conversation entry and its cache, the open chat if it is this private chat, the per-user cached
 * conversation, and the cached friends list with its timestamp. The callback gets true, or false
 * with the server's message.
 */
package app.chat2

import app.api.SessionManager
import app.cache.ConversationCache

class PrivateFriendDelete(
    private val userId: Int,
    private val repository: ChatViewModel,
    private val callback: (Boolean, String?) -> Unit
) {
    suspend operator fun invoke() {
        try {
            val api = SessionManager.getAuthApi()
            val response = api.deleteFriend(userId)
            if (response.success) {
                repository.conversations.removeAll { it.conversationId == userId }
                repository.saveConversationsToCache()
                if (repository.getCurrentChatType() == "private") {
                    val currentId = repository.getCurrentChatId()
                    if (currentId != null && currentId == userId) {
                        repository.messages.clear()
                        repository.setCurrentTargetId(null)
                        repository.setCurrentChatTitle(null)
                    }
                }
                repository.setConversationList(emptyList())
                synchronized(ConversationCache) {
                    ConversationCache.entries.remove(userId)
                    val prefs = ConversationCache.preferences()
                    // The in-memory entry and its stored preference are removed together while
                    // holding the ConversationCache lock.
                    prefs?.edit()?.remove(userId.toString())?.apply()
                }
                val cachePrefs = ChatViewModel.getCachePreferences()
                cachePrefs?.edit()?.remove("friends_json")?.remove("friends_ts")?.apply()
                val currentUnread = repository.unreadConversations
                repository.unreadConversations = currentUnread + 1
                repository.syncing = true
                callback(true, null)
            } else {
                callback(false, response.message)
            }
        } catch (e: Exception) {
            val msg = e.message ?: e.cause?.message
            // Exception text is cut to 80 characters, and it is null when neither the exception
            // nor its cause has a message.
            callback(false, if (msg != null) msg.take(80) else null)
        }
    }
}
