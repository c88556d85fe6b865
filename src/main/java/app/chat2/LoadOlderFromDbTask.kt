package app.chat2

import com.belleno.app.data.model.Message
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The 30 cached messages just older than message (created_at, then msg_id), oldest first. */
class LoadOlderFromDbTask(private val viewModel: ChatViewModel, private val convKey: String, private val message: Message, continuation: Continuation<*>?) : suspend (CoroutineScope) -> List<Message> {
    override suspend fun invoke(scope: CoroutineScope): List<Message> {
        return QueryMessagePage(viewModel, convKey, message).run()
    }
}
