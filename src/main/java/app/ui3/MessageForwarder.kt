package app.ui3

import app.chat2.ChatViewModel
import com.belleno.app.data.model.Message

private class MessageForwarder(private val isSelectMode: Boolean, private val messages: List<Message>, private val message: Message?, private val viewModel: ChatViewModel, private val selectedIds: List<Int>) : Function3<Int, String, String, Unit> {
    override fun invoke(targetId: Int, targetChatType: String, note: String) {
        // In select mode, messages keep their list order and only ids in selectedIds are sent;
        // otherwise just the single message goes, or nothing when it is null.
        val messagesToForward = if (isSelectMode) messages.filter { it.id in selectedIds } else message?.let { listOf(it) } ?: emptyList()
        for (forwarded in messagesToForward) {
            viewModel.sendMessage(targetChatType, targetId, forwarded.content, forwarded.messageType, forwarded.mediaUrl, forwarded.mediaDuration, forwarded.extra)
        }
        if (note.isNotBlank()) {
            // A non-blank note goes as a separate message after all forwarded ones.
            viewModel.sendMessage(targetChatType, targetId, note)
        }
    }
}
