package app.chat2

import app.api.SessionManager

/**
 * The conversation list's pin toggle (app.ui3.ItemActionLambda kind 0), written from that caller and from its
 * mute twin [muteConversationJob], which the same lambda launches with the same values: the pin goes to the
 * server, and only after the call returns is the local conversation changed and the cache saved.
 */
suspend fun pinStateUpdater(conversationId: Int, isPinned: Boolean, viewModel: ChatViewModel) {
    try {
        SessionManager.authApi.setConversationPin(conversationId, mapOf("isPinned" to isPinned))
    } catch (e: Exception) {
        return
    }
    val index = viewModel.conversations.indexOfFirst { it.conversationId == conversationId }
    if (index >= 0) {
        viewModel.conversations[index] = viewModel.conversations[index].copy(isPinned = isPinned)
        viewModel.saveConversations()
    }
}
