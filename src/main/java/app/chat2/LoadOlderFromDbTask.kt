package app.chat2

import com.belleno.app.data.model.Message
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The 30 cached messages just older than message (created_at, then msg_id), oldest first. */
class LoadOlderFromDbTask(private val viewModel: ChatViewModel, private val convKey: String, private val message: Message, continuation: Continuation<*>?) : suspend (CoroutineScope) -> List<Message> {
    override suspend fun invoke(scope: CoroutineScope): List<Message> {
        val createdAt = message.createdAt ?: ""
        return viewModel.messageDb.queryMessages(
            "SELECT payload FROM (\n    SELECT payload, created_at, msg_id FROM messages\n    WHERE conv_key = ?\n" +
                "      AND (created_at < ? OR (created_at = ? AND msg_id < ?))\n    ORDER BY created_at DESC, msg_id DESC\n" +
                "    LIMIT ?\n) ORDER BY created_at ASC, msg_id ASC;",
            arrayOf(convKey, createdAt, createdAt, message.id.toString(), "30")
        )
    }
}
