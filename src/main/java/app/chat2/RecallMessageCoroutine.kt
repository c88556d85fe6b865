/*
 * Asks the server to revoke a message. On success, it marks the local copy as revoked. If that
 * message is the newest in the list, it also refreshes the conversation preview through
 * applyRevokedPreview. Server rejections and exceptions go to onError, which falls back to a fixed
 * text when no message is available.
 */
package app.chat2

import app.api.SessionManager

suspend fun recallMessage(messageId: Int, repository: ChatViewModel, onError: (String) -> Unit) {
    try {
        val response = SessionManager.getAuthApi().revokeMessage(messageId)
        if (response.success) {
                val index = repository.messages.indexOfFirst { it.id == messageId }
                if (index >= 0) {
                    val oldMessage = repository.messages[index]
                    repository.messages[index] = oldMessage.copy(isRevoked = true)
                    val lastMessage = repository.messages.lastOrNull()
                    // The preview is updated only when the recalled message is the last one in the
                    // list.
                    if (lastMessage != null && lastMessage.id == messageId) {
                        repository.applyRevokedPreview(oldMessage.chatType, oldMessage.groupId ?: 0, oldMessage.receiverId ?: 0,
                            SessionManager.getCurrentUser()?.id ?: 0, "")
                    }
                }
            } else {
                onError(response.message ?: "\u64a4\u56de\u5931\u8d25")
            }
    } catch (e: Exception) {
        onError(e.message ?: "\u64a4\u56de\u5931\u8d25")
    }
}
