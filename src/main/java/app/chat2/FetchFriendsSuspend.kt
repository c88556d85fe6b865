/*
 * Fetches conversations and applies any result, marking syncing only during a first load with no
 * conversations.
 */
package app.chat2

internal suspend fun ChatViewModel.fetchFriendsSuspend() {
    syncing = conversations.isEmpty() && !isConversationsLoaded()
    try {
        fetchConversations()?.let { applyConversations(it) }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        syncing = false
    }
}
