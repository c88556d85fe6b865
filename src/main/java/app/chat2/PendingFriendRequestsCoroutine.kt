/*
 * Fetches friend requests and stores the count of pending received ones in the chat view model. It
 * then updates badges and broadcasts that pending list. Any exception is swallowed and leaves the
 * count unchanged.
 */
package app.chat2

import app.api.SessionManager
import app.asr.AppEventHub

// 拉取好友申请，统计并通知待处理的申请
internal suspend fun loadPendingFriendRequests(viewModel: ChatViewModel) {
    try {
        val response = SessionManager.authApi.getFriendRequests()
        if (response.success && response.data != null) {
            val received = response.data.received
                .filter { it.status == "pending" }
            val count = received.size
            viewModel.friendRequestCount.value = count
            viewModel.updateUnreadBadges()
            // The broadcast gets a copy of the filtered list.
            val receivedPending = ArrayList(received)
            AppEventHub.notifyNewFriendRequests(receivedPending)
        }
    } catch (e: Exception) {
        // silently fail
    }
}
