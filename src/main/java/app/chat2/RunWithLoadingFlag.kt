/*
 * Marks the conversation cache as refreshing, runs a conversation fetch under a time limit, and
 * clears the flag after a short pause.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RunWithLoadingFlag(private val stateHolder: ConversationCacheViewModel, private val viewModel: ChatViewModel) {

    suspend fun CoroutineScope.run() {
        stateHolder.refreshing.value = true
        // LaunchAllCoroutine runs first. After it, a snapshot of viewModel.conversations is saved
        // into the cache holder, and processing runs with a concurrency argument of 5.
        val fetchJob = launch {
            @Suppress("UNCHECKED_CAST")
            coroutineScope(LaunchAllCoroutine(viewModel, null) as suspend CoroutineScope.() -> Any?)
            val conversations = viewModel.conversations
            val allConversations = conversations.toList()
            stateHolder.saveConversations(allConversations)
            viewModel.processConversationsConcurrently(5, null)
        }
        // Cancels the refresh if it takes longer than 8 seconds
        val watchdogJob = launch {
            delay(8000L)
            fetchJob.cancel()
        }
        // join returns whether the fetch finishes or is cancelled, so the watchdog is stopped and
        // the flag is cleared in both cases.
        fetchJob.join()
        watchdogJob.cancel()
        delay(300L)
        stateHolder.refreshing.value = false
    }

}
