/*
 * Fans out per-conversation work as sibling coroutines under the caller's scope, sharing one
 * counter the caller can read for progress.
 */
package app.chat2

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs action for each conversation at once on IO; done counts those finished, failures included. */
class ProcessConversationsTask(
    private val targets: List<ConversationItem>,
    private val viewModel: ChatViewModel,
    private val action: suspend (ConversationItem) -> Unit,
    private val done: AtomicInteger,
    private val total: Int,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (item in targets) {
            // Each launch is a child of scope, so invoke returns once all are started, and the
            // scope's owner waits for them.
            scope.launch(Dispatchers.IO) {
                try {
                    // Catching keeps one failure from cancelling the siblings; finally counts it
                    // anyway, so three targets with one throwing still reach 3.
                    action(item)
                } catch (e: Exception) {
                } finally {
                    done.incrementAndGet()
                }
            }
        }
    }
}
