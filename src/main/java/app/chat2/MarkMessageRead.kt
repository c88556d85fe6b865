/*
 * Marks one message as read by swapping in a copy of it in the view model's message list, then, if
 * asked, pushes the conversation update.
 */
package app.chat2

internal class MarkMessageRead(
    private val viewModel: ChatViewModel,
    private val shouldSync: Boolean,
    private val chatType: String?,
    private val targetId: Int,
    private val senderId: Int,
    private val groupId: Int,
    private val content: String?,
    private val messageId: Int
) {
    suspend fun run() {
        // If no message has this id, nothing is marked, but the sync below still runs.
        val idx = viewModel.messages.indexOfFirst { it.id == messageId }
        if (idx >= 0) {
            val item = viewModel.messages[idx]
            viewModel.messages[idx] = item.copy(isRead = true)
        }
        // chatType and content must be non-null when shouldSync is true, or the !! calls throw.
        if (shouldSync) {
            viewModel.setConversationList(chatType!!, targetId, senderId, groupId, content!!)
        }
    }
}
