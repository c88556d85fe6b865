/*
 * Shares a moment into one conversation as a single message. The message is an image if the moment
 * has a non-blank first image, otherwise a video if it has one, otherwise plain text. It addresses
 * receiverId for private chats and groupId for group chats, then calls onDone.
 */
package app.ui3

import com.belleno.app.data.model.Conversation
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.SendMessageRequest
import app.api.SessionManager
import kotlin.coroutines.cancellation.CancellationException

class MomentShareSender(val conversation: Conversation, val moment: Moment, val onDone: () -> Unit) {
    suspend operator fun invoke() {
        // With no target id the method returns before onDone, so the caller gets no callback in
        // that case.
        val targetId = conversation.target?.id ?: return
        val content = moment.content ?: ""
        // Blank or missing moment text is replaced by a fixed placeholder, so the message content
        // is never empty.
        val msgContent = if (content.isBlank()) "[世界圈]" else content
        val firstImg = moment.images?.firstOrNull()
        val video = moment.video
        try {
            // Only the first image is sent, and an image wins over a video when the moment has
            // both.
            if (firstImg != null && !firstImg.isBlank()) {
                    // For a chatType that is neither "private" nor "group", both receiverId and
                    // groupId are null.
                    SessionManager.api.sendMessage(SendMessageRequest(chatType = conversation.chatType, messageType = "image", content = msgContent, receiverId = if (conversation.chatType == "private") targetId else null, groupId = if (conversation.chatType == "group") targetId else null, mediaUrl = SessionManager.resolveUrl(firstImg)))
                } else if (video != null && !video.isBlank()) {
                    SessionManager.api.sendMessage(SendMessageRequest(chatType = conversation.chatType, messageType = "video", content = msgContent, receiverId = if (conversation.chatType == "private") targetId else null, groupId = if (conversation.chatType == "group") targetId else null, mediaUrl = SessionManager.resolveUrl(video)))
                } else {
                    SessionManager.api.sendMessage(SendMessageRequest(chatType = conversation.chatType, content = msgContent, receiverId = if (conversation.chatType == "private") targetId else null, groupId = if (conversation.chatType == "group") targetId else null))
                }
            } catch (e: CancellationException) { throw e } catch (e: Exception) { }
        // A failed send ends with onDone too, as a refused one does, so the share sheet closes.
        try { onDone() } catch (e: Exception) { }
    }
}
