package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Deletes cached messages of a conversation by id. */
class DeleteStrayMessagesTask(private val ids: List<Int>, private val viewModel: ChatViewModel, private val convKey: String, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val database = viewModel.messageDb.writableDatabase
            for (id in ids) {
                database.delete("messages", "conv_key = ? AND msg_id = ?", arrayOf(convKey, id.toString()))
            }
        } catch (e: Exception) {
        }
    }
}
