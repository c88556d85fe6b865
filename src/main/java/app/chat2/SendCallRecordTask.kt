package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Sends the record of a private call (its text and initiator): sendPrivateMessage. */
class SendCallRecordTask(
    private val viewModel: ChatViewModel,
    private val content: String,
    private val targetId: Int,
    private val extra: Map<String, Int>,
    private val initiatorId: Int,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sendPrivateMessage(viewModel, content, targetId, extra, initiatorId)
    }
}
