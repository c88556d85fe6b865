package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** CacheFillAction under the name that ChatViewModel gives it: after the list loads, the cached messages of the first count conversations, ready for openChat. */
class ConversationFollowUpTask(private val count: Int, continuation: Continuation<*>?, private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        (CacheFillAction(count, null, viewModel) as suspend CoroutineScope.() -> Unit)(scope)
}
