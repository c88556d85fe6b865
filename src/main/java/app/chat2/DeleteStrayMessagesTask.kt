package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** PositiveIdAction under the name that ChatViewModel gives it: the stray ids (above zero) deleted from the cache. */
class DeleteStrayMessagesTask(private val ids: List<Int>, private val viewModel: ChatViewModel, private val convKey: String, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        (PositiveIdAction(ArrayList(ids), viewModel, convKey, null) as suspend CoroutineScope.() -> Unit)(scope)
}
