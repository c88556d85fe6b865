/*
 * Looks up messages by id in the view model's message database for one conversation, then passes
 * the found messages to MessageIndexAction on the main thread.
 */
package app.chat2

import com.belleno.app.data.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageLoader(
    private val messageIds: List<Int>,
    private val viewModel: ChatViewModel,
    private val convKey: String,
) {
    suspend fun load() {
        val loadedMessages = buildList<Message> {
            for (id in messageIds) {
                // An id with no stored row is skipped, so the list can be shorter than messageIds,
                // but it keeps the ids' order.
                viewModel.messageDb.queryMessages(
                    "SELECT payload FROM messages WHERE conv_key = ? AND msg_id = ? LIMIT 1;",
                    arrayOf(convKey, id.toString())
                ).firstOrNull()?.let(::add)
            }
        }
        withContext(Dispatchers.Main) {
            (MessageIndexAction(ArrayList(loadedMessages), viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
