/*
 * Clears the chat view model's current-session state when the DisposableEffect showing one chat is
 * disposed.
 */
package app.ui3

import androidx.compose.runtime.DisposableEffectResult
import app.chat2.ChatViewModel
import app.chat2.setCurrentChatTitle
import app.chat2.setCurrentTargetId

private class ChatSessionDisposable(
    private val viewModel: ChatViewModel,
    private val sessionId: Int,
    private val chatType: String
) : DisposableEffectResult {
    override fun dispose() {
        val chatViewModel = viewModel
        val targetIdCopy = sessionId
        val typeCopy = chatType
        // 仅当该会话仍是「当前会话」时才清空
        if (chatViewModel.currentChatId == targetIdCopy && chatViewModel.currentChatType == typeCopy) {
            chatViewModel.currentChatType = null
            chatViewModel.currentChatId = null
            chatViewModel.messages.clear()
            chatViewModel.refreshing = false
            chatViewModel.setCurrentTargetId(null)
            chatViewModel.setCurrentChatTitle(null)
        }
    }
}
