/*
 * Sends the mute setting for one conversation. Only if that call doesn't throw is the new flag
 * copied into the matching in-memory entry and the cache saved again. A conversation that is not
 * in the list leaves local state unchanged.
 */
package app.chat2

import app.api.SessionManager

/**
 * 通过 API 设置会话的免打扰状态，成功后同步更新本地会话列表
 */
suspend fun muteConversationJob(
    conversationId: Int,
    isMuted: Boolean,
    messageViewModel: ChatViewModel
) {
    var apiSuccess = false
    try {
        SessionManager.authApi.setConversationMute(
            conversationId, mapOf("isMuted" to isMuted)
        )
        apiSuccess = true
    } catch (e: Exception) {
    }
    if (!apiSuccess) return
    try {
        val index = messageViewModel.conversations.indexOfFirst { it.conversationId == conversationId }
        if (index >= 0) {
            val updated = messageViewModel.conversations[index].copy(isMuted = isMuted)
            messageViewModel.conversations[index] = updated
            messageViewModel.saveConversationsToCache()
        }
    } catch (e: Exception) {
    }
}
