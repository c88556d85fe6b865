/*
 * Shows cached conversations first, then asks for fresh ones. A non-null cache is handed to a
 * ReplaceListTask on Dispatchers.Main.immediate and awaited, and refreshConversationsAsync runs
 * whether or not a cache existed.
 */
package app.navigation

import app.chat2.ChatViewModel
import app.chat2.ConversationCacheViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveShareListAction(
    private val sharer: ChatViewModel,
    private val repository: ConversationCacheViewModel,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        repository.readCachedConversations()?.let { items ->
            withContext(
                Dispatchers.Main.immediate,
                ReplaceListTask(sharer, items, null) as suspend CoroutineScope.() -> Unit,
            )
        }
        sharer.refreshConversationsAsync()
    }
}
