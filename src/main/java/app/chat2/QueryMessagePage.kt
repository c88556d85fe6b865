/*
 * Loads one page of up to 30 messages from a conversation, taking only those ordered strictly
 * before the given message, and returns them oldest first.
 */
package app.chat2

import com.belleno.app.data.model.Message

class QueryMessagePage(private val viewModel: ChatViewModel, private val convKey: String, private val message: Message) {

    fun run(): List<Message> {
        val database = viewModel.messageDb
        // The inner query keeps the 30 newest rows before the cursor, with msg_id breaking ties on
        // equal created_at. The outer query flips them to ascending order.
        val sql = "SELECT payload FROM (\n" +
                "    SELECT payload, created_at, msg_id FROM messages\n" +
                "    WHERE conv_key = ?\n" +
                "      AND (created_at < ? OR (created_at = ? AND msg_id < ?))\n" +
                "    ORDER BY created_at DESC, msg_id DESC\n" +
                "    LIMIT ?\n" +
                ") ORDER BY created_at ASC, msg_id ASC;"
        // created_at is bound twice because the SQL uses it in both the strict and the tie
        // comparison.
        val args = arrayOf(convKey, message.createdAt ?: "", message.createdAt ?: "", message.id.toString(), "30")
        return database.queryMessages(sql, args)
    }

}
