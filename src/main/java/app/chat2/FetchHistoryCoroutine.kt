/*
 * Downloads a conversation's message history, stores it in the local message database, then reads
 * the newest stored rows back into the view model's preload map. fetchHistory keeps only
 * positive-id messages and saves them. It then queries up to 80 rows, passes them through
 * filterDeleted and publishes the result under a "chatType_id" key while holding the map's lock.
 * Any failure is swallowed. After that, the optional onLoaded callback receives the incremented
 * shared counter, so a caller that launches one FetchHistoryCoroutine per conversation can count
 * completions.
 */
package app.chat2

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.Message
import java.util.concurrent.atomic.AtomicInteger

/**
 * counter is shared across all concurrent calls. sequence is passed through unchanged to onLoaded.
 */
suspend fun fetchHistory(conversationKey: ConversationItem, repository: ChatViewModel, onLoaded: ((Int, Int) -> Unit)?, counter: AtomicInteger, sequence: Int) {
    try {
        val response = SessionManager.getAuthApi().getMessages(conversationKey.id, conversationKey.chatType, null, null) as ApiResponse<List<Message>>
        if (response.success) {
            val history = response.data
            if (history != null) {
                val dao = repository.messageDb
                val filteredHistory = ArrayList<Message>()
                for (element in history) {
                    // Entries with an id of zero or less are dropped before saving, so only
                    // positive ids reach the database.
                    if (element.id > 0) filteredHistory.add(element)
                }
                dao.saveMessages(ChatViewModel.buildConvKey(conversationKey.id, conversationKey.chatType), filteredHistory)
                // For chatType "group" and id 7, this builds the key "group_7". The cache query
                // and the preload map both use this key.
                val conversationId = conversationKey.let { idd -> "${idd.chatType}_${idd.id}" }
                // Newest 80 stored messages, returned oldest first
                val cachedMessages = repository.messageDb.queryMessages(
                    "SELECT payload FROM (\n    SELECT payload, created_at, msg_id FROM messages\n    WHERE conv_key = ?\n    ORDER BY created_at DESC, msg_id DESC\n    LIMIT ?\n) ORDER BY created_at ASC, msg_id ASC;",
                    arrayOf(conversationId, 80.toString())
                )
                // The filtered list, not the raw query result, is what callers later find in
                // preloadedMessages.
                val filteredCached = repository.filterDeleted(cachedMessages, conversationKey.chatType, conversationKey.id)
                // preloadedMessages is shared, so writes lock on the map itself.
                synchronized(repository.preloadedMessages) {
                    repository.preloadedMessages.put(conversationId, filteredCached)
                }
            }
        }
    } catch (e: Exception) {
    }

    // This runs whether the fetch succeeded, failed or threw, so each call reports once. With
    // three conversations, the callback sees counts 1, 2 and 3 in completion order.
    if (onLoaded != null) {
        val currentCount = counter.incrementAndGet()
        onLoaded(currentCount, sequence)
    }
}

/** fetchHistory in the class form that BatchLaunchAction launches, one per conversation. */
class FetchHistoryCoroutine(
    private val conversation: ConversationItem,
    private val repository: ChatViewModel,
    private val onLoaded: ((Int, Int) -> Unit)?,
    private val counter: AtomicInteger,
    private val total: Int,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetchHistory(conversation, repository, onLoaded, counter, total)
}
