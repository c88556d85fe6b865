/*
 * Sends a private text message and appends the server's copy to the visible list only when that
 * chat is still open. onSendFinished runs on both success and exception.
 */
package app.chat2

import app.api.SessionManager
import com.belleno.app.data.model.SendMessageRequest

suspend fun sendPrivateMessage(repository: ChatViewModel, messageContent: String, targetId: Int, metadata: Map<String, Any?>?, messageId: Int) {
    try {
        repository.setChatKey(null)
        val request = SendMessageRequest("private", "text", messageContent, targetId, null, null, null, metadata)
        val response = SessionManager.getAuthApi().sendMessage(request)
        if (response.success && response.data != null) {
            val currentTargetId = repository.getCurrentTargetId()
            // The reply is shown only if the open chat is still the same private conversation;
            // otherwise the returned message is discarded here.
            if (currentTargetId != null && currentTargetId == targetId) {
                if (repository.getCurrentChatTitle() == "private") {
                    val messages = repository.messages
                    // This check prevents adding a second copy when the message with this server
                    // id is already in the list.
                    val isDuplicate = messages.isNotEmpty() && messages.any { item -> item.id == response.data!!.id }
                    if (!isDuplicate) {
                        messages.add(response.data!!)
                    }
                }
            }
        }
        repository.onSendFinished()
    } catch (e: Exception) {
        // On exception, the unsent content and its local messageId are passed to
        // addCallRecordMessage before the send is finished.
        ChatViewModel.addCallRecordMessage(repository, "private", targetId, messageContent, messageId)
        repository.onSendFinished()
    }
}
