/*
 * Loads the newest page of up to 50 messages for one conversation and rebuilds viewModel.messages
 * from that page, the kept local messages, the preloaded messages and the failed messages. The
 * result is dropped if the user switched chats while the request was running. On success it
 * updates the history-end marker, current target and title, the unread count and notifications. It
 * then passes the positive-id messages to SaveMessagesCoroutine on the IO dispatcher. A helper job
 * launched at the start is cancelled in finally.
 */
package app.chat2

import app.handlers.AppContextProvider
import app.api.SessionManager
import app.asr.NotificationHelper
import app.account.ui.RequestRunner
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 消息分页加载器。
 *
 * 从指定会话加载最近 50 条消息，执行当前会话校验、本地消息合并、已删除消息过滤，
 * 并将结果更新到 UI 列表中。成功加载后在 IO 线程处理已确认的消息。
 * 处理完成后无论成功或失败，均重置加载状态。
 */
internal class MessagePageLoader(
    private val skipLaunch: Boolean,
    private val viewModel: ChatViewModel,
    private val conversationId: Int,
    private val conversationKey: String,
    private val pageKey: String
) {
    /**
     * Holds the CallIdCheck job so finally can cancel it; it stays null when skipLaunch is true.
     */
    private var job: Job? = null

    /**
     * 执行消息分页加载。
     *
     * 流程：网络请求获取消息页 → 当前会话校验 → 合并待发送/失败消息 →
     * 已删除消息过滤 → 更新 UI → IO 线程处理已确认消息 → 重置状态。
     * 无论成功或失败，在最终阶段均执行 finally 清理。
     */
    suspend fun load(scope: CoroutineScope) {
        // 加载期间运行的辅助任务，加载结束时取消
        job = if (skipLaunch) {
            null
        } else {
            scope.launch {
                CallIdCheck(viewModel, conversationId, conversationKey).run()
            }
        }
        viewModel.setChatKey(null)
        try {
            val response = SessionManager.getAuthApi().getMessages(
                conversationId,
                conversationKey,
                null,
                50
            )
            // Checked after the request returns, because another chat may have been opened
            // meanwhile; this early return still passes through finally.
            if (viewModel.getCurrentChatId() != conversationId || viewModel.getCurrentChatType() != conversationKey) {
                return
            }
            if (!response.success || response.data == null) {
                return
            }

            // A hash set of server ids keeps the membership test below at constant time per
            // message.
            val networkIds = response.data.map { msg -> msg.id }.toHashSet()
            val currentUser = SessionManager.getCurrentUser()
            val userId = currentUser?.id ?: 0

            // Local messages are kept when their id is not in the page and they are not locally
            // failed. A negative-id message from this user is also dropped when the page holds a
            // message from the same sender with equal content and type. For example, local -3 "hi"
            // text is dropped when the page holds a "hi" text from this user.
            val unsettledMessages = viewModel.messages.filter { msg ->
                if (msg.id < 0 && msg.senderId == userId) {
                    val isDup = response.data.any { serverMsg ->
                        serverMsg.senderId == userId &&
                                serverMsg.content == msg.content &&
                                serverMsg.messageType == msg.messageType
                    }
                    if (isDup) return@filter false
                }
                !networkIds.contains(msg.id) && !msg.localFailed
            }

            val mergedList = (response.data + unsettledMessages).toMutableList()
            // Preloaded messages for pageKey are removed from the map as they are used, while
            // failed messages stay in their map and are only copied.
            viewModel.preloadedMessages.remove(pageKey)?.let { pending ->
                mergedList.addAll(pending)
            }
            viewModel.failedMessages[pageKey]?.let { failed ->
                mergedList.addAll(failed)
            }
            // Sorting is by ascending id, so negative local ids come before server ids.
            if (mergedList.size > 1) {
                mergedList.sortWith { a, b -> a.id.compareTo(b.id) }
            }

            viewModel.messages.clear()
            // seen.add returns false for a repeated id, so only the first copy of each id in
            // sorted order survives before deleted messages are filtered out.
            val seen = HashSet<Int>()
            val uniqueList = mergedList.filter { seen.add(it.id) }
            viewModel.messages.addAll(
                viewModel.filterDeleted(
                    uniqueList,
                    conversationKey,
                    conversationId
                )
            )

            // A full page of 50 means older history may still exist, so the key leaves
            // noMoreHistoryKeys; fewer than 50 marks it as exhausted.
            if (response.data.size >= 50) {
                viewModel.noMoreHistoryKeys.remove(pageKey)
            } else {
                viewModel.noMoreHistoryKeys.add(pageKey)
            }

            viewModel.setCurrentTargetId(conversationId)
            viewModel.setCurrentChatTitle(conversationKey)

            val conversationIndex = viewModel.conversations.indexOfFirst { conv ->
                conv.chatType == conversationKey && conv.id == conversationId
            }

            if (conversationIndex >= 0) {
                viewModel.conversations[conversationIndex] = viewModel.conversations[conversationIndex]
                    .copy(unread = 0)
                viewModel.saveConversationsToCache()

                // A failure while clearing notifications is ignored, so it cannot abort the rest
                // of the load.
                try {
                    NotificationHelper.clearChatNotifications(
                        AppContextProvider.getApplication(),
                        conversationKey,
                        conversationId
                    )
                } catch (e: Exception) {
                }
            }

            // Only positive ids go to the IO step, which leaves out every local negative-id
            // message.
            val validMessages = viewModel.messages.filter { msg -> msg.id > 0 }
                .toList()
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO,
                SaveMessagesCoroutine(
                    viewModel,
                    validMessages,
                    conversationKey,
                    conversationId,
                    null
                ) as suspend CoroutineScope.() -> Unit
            )
        } catch (e: Exception) {
            // Every exception, including cancellation, ends the load here without being rethrown;
            // only the others print a stack trace.
            if (e !is CancellationException) {
                e.printStackTrace()
            }
        } finally {
            job?.cancel()
            // The refreshing flag is reset only if this conversation is still current, so a newer
            // chat's refresh state is not cleared.
            if (viewModel.getCurrentChatId() == conversationId && viewModel.getCurrentChatType() == conversationKey) {
                viewModel.updateRefreshing(false)
            }
        }
    }
}
