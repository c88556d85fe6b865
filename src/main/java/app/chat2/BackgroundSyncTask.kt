package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reloads the conversation list, then the open chat. */
class BackgroundSyncTask(private val viewModel: ChatViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadConversations()
        viewModel.refreshCurrentChat()
    }
}
