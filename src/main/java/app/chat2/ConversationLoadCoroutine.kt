/*
 * Loads the chat screen in three stages (connection, conversations, then messages) and moves the
 * progress view model to the matching page after each stage. Group sync and avatar preloading run
 * in the given scope alongside the later stages. Both are awaited before a delayed refresh is
 * launched.
 */
package app.chat2

import app.api.ConnectionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 依次加载连接、会话和消息，并更新加载进度
internal suspend fun loadConversationsCoroutine(scope: CoroutineScope, viewModel: ChatViewModel, progressVm: ConversationCacheViewModel) {
    ConnectionManager.startConnection()
    viewModel.fetchFriendRequests()

    // Page 1: CONNECT
    progressVm.updateProgress(ProgressSource.CONNECT, 1f)
    progressVm.setPage(1)

    // Page 2: CONVERSATIONS
    val syncJob = scope.launch { viewModel.syncGroupList() }
    val preloadJob = scope.launch { AvatarPreloader(viewModel, progressVm).preload() }
    viewModel.loadMessagesForSync()
    progressVm.saveConversations(viewModel.conversations.toList())
    progressVm.updateProgress(ProgressSource.CONVERSATIONS, 1f)
    progressVm.setPage(2)

    // Page 3: MESSAGES
    if (viewModel.conversations.isEmpty()) {
        // With no conversations, the messages stage is marked complete at once.
        progressVm.completeProgress(ProgressSource.MESSAGES)
    } else {
        // Progress is completed over total, so 3 of 12 reports 0.25.
        viewModel.processConversationsConcurrently(5) { completed, total ->
            progressVm.updateProgress(ProgressSource.MESSAGES, completed.toFloat() / total)
        }
    }
    progressVm.setPage(3)

    // Waits for avatar preloading and group sync before the refresh starts.
    preloadJob.join()
    syncJob.join()
    scope.launch { DelayedRefresh(viewModel).run() }
    delay(250)
}
