/*
 * Polls once a second, but only while a token exists. It reloads the current chat and refreshes
 * the conversation list through the two view models. run never returns on its own, so only
 * cancelling its coroutine stops it.
 */
package app.chat2

import app.api.RealtimeClient
import app.api.SessionManager
import kotlinx.coroutines.delay

/**
 * 每秒轮询一次。已登录时：连接刚恢复或到期（已连接 8 秒 / 未连接 3 秒）就重新加载当前会话，
 * 每 8 秒刷新一次会话列表并启动预加载。
 */
class StatusPoller(
    private val viewModel: ChatViewModel,
    private val conversationCache: ConversationCacheViewModel,
) {
    suspend fun run() {
        var lastRefresh = 0L
        var lastPingCheck = 0L
        var wasConnected = RealtimeClient.connected

        delay(1000)
        while (true) {
            if (SessionManager.getToken() != null) {
                val now = System.currentTimeMillis()
                val isConnected = RealtimeClient.connected

                // Reloads at once when the link comes back. lastPingCheck starts at 0, so the
                // first logged-in pass always reloads.
                if (isConnected && !wasConnected || now - lastPingCheck >= if (isConnected) 8000L else 3000L) {
                    viewModel.reloadCurrentChat()
                    lastPingCheck = now
                }

                if (now - lastRefresh >= 8000L) {
                    conversationCache.refreshConversations(viewModel)
                    conversationCache.startPreload()
                    lastRefresh = now
                }

                // This is skipped while logged out, so a connection that is already up at login
                // still counts as a fresh one.
                wasConnected = isConnected
            }
            delay(1000)
        }
    }
}
