/*
 * Sends an image message through the session's AuthApi, with fixed text content and the image URL
 * as media. Any Exception from getting the API or sending is swallowed, so the caller never sees a
 * failure.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.SendMessageRequest

/**
 * 向私聊或群聊发送一条图片消息；异常被忽略。
 */
suspend fun ImageMessageSender2(peerId: Int, chatType: String, imageUrl: String) {
    try {
        val authApi = SessionManager.getAuthApi()
        val isGroup = chatType == "group"
        val isPrivate = chatType == "private"
        // peerId fills receiverId for "private" and groupId for "group"; any other chatType sends
        // both as null.
        authApi.sendMessage(
            SendMessageRequest(
                chatType = chatType,
                messageType = "image",
                content = "[图片]",
                receiverId = if (isPrivate) peerId else null,
                groupId = if (isGroup) peerId else null,
                mediaUrl = imageUrl
            )
        )
    } catch (e: Exception) {
    }
}
