/*
 * Forwards an image to a chat target as a three-argument callback. It uses the type and media URL
 * of the message whose id matches messageId. When no message matches, or a field is null, it uses
 * "image" and the passed URL.
 */
package app.ui3

import app.chat2.ChatViewModel
import com.belleno.app.data.model.Message

class ForwardImage(
    private val messages: List<Message>,
    private val chatSender: ChatViewModel,
    private val messageId: Int
) : Function3<Int, String, String, Unit> {
    override fun invoke(targetId: Int, type: String, url: String) {
        val msgType: String
        val msgUrl: String
        val found = messages.firstOrNull { it.id == messageId }
        msgType = found?.messageType ?: "image"
        msgUrl = found?.mediaUrl ?: url
        chatSender.sendMessage(type, targetId, "[转发图片]", messageType = msgType, mediaUrl = msgUrl)
    }
}
