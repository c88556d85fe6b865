package app.chat2

/**
 * The conversation list's pin toggle (app.ui3.ItemActionLambda kind 0): the row's conversation is pinned through
 * the chat's own pin ([ChatViewModel.setConversationPinned], which runs [ChatPinUpdate]), as the other pages do.
 */
suspend fun pinStateUpdater(conversationId: Int, isPinned: Boolean, viewModel: ChatViewModel) {
    val chat = viewModel.conversations.firstOrNull { it.conversationId == conversationId } ?: return
    viewModel.setConversationPinned(chat.id, isPinned)
}
