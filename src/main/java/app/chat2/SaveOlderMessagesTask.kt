package app.chat2

import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.Message
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Caches a page of older messages, only those with a server id: FilterMessagesCoroutine. */
class SaveOlderMessagesTask(private val viewModel: ChatViewModel, private val response: ApiResponse<List<Message>>, private val chatType: String, private val targetId: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FilterMessagesCoroutine(viewModel, response, chatType, targetId, null).invoke(scope, null)
    }
}
