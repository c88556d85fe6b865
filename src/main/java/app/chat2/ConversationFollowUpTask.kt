package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** After the list loads: the cached messages of the first count conversations, ready for openChat. */
class ConversationFollowUpTask(private val count: Int, continuation: Continuation<*>?, private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (item in viewModel.conversations.take(count)) {
            val key = item.chatType + "_" + item.targetId
            if (synchronized(viewModel.preloadedMessages) { viewModel.preloadedMessages.containsKey(key) }) {
                continue
            }
            val cached = viewModel.loadLocalMessages(item.targetId, item.chatType) ?: continue
            synchronized(viewModel.preloadedMessages) { viewModel.preloadedMessages[key] = cached }
        }
    }
}
