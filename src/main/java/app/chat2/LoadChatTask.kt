package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.AppSession

/**
 * Loads the newest 50 messages of the open chat: merged with the pending, failed and call-record
 * messages kept locally, deleted ones left out, the chat's unread count cleared and the page
 * cached. Without local messages a sync indicator shows after 280 ms.
 */
class LoadChatTask(
    private val hasLocal: Boolean,
    private val viewModel: ChatViewModel,
    private val targetId: Int,
    private val chatType: String,
    private val key: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val indicator = if (hasLocal) null else scope.launch {
            CallIdCheck(vm, targetId, chatType).run()
        }
        vm.notice = null
        try {
            val response = AppSession.api().getMessages(targetId, chatType, null, 50)
            val data = response.data
            if (!isCurrent() || !response.success || data == null) {
                return
            }
            val myId = AppSession.currentUser()?.id ?: 0
            val serverIds = data.map { it.id }.toHashSet()
            val unsettled = vm.messages.filter { local ->
                if (local.id < 0 && local.senderId == myId &&
                    data.any { it.senderId == myId && it.content == local.content && it.messageType == local.messageType }
                ) {
                    false
                } else {
                    !serverIds.contains(local.id) && !local.localFailed
                }
            }
            val merged = ArrayList(data + unsettled)
            vm.failedMessages[key]?.let { merged.addAll(it) }
            vm.pendingCallRecords[key]?.let { merged.addAll(it) }
            val sorted = merged.distinctBy { it.id }.sortedWith(compareBy({ it.createdAt }, { it.id }))
            vm.messages.clear()
            vm.messages.addAll(vm.filterDeleted(sorted, chatType, targetId))
            if (data.size >= 50) vm.noMoreHistoryKeys.remove(key) else vm.noMoreHistoryKeys.add(key)
            vm.visibleChatId = targetId
            vm.visibleChatType = chatType
            vm.findConversation(targetId, chatType)?.let { vm.clearUnreadCount(it.id) }
            val confirmed = vm.messages.filter { it.id > 0 }
            // chatnav17: saved through the first commit's SaveMessagesCoroutine (ChatViewModel.saveNonSecretMessages)
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, SaveMessagesCoroutine(vm, confirmed, chatType, targetId, null) as suspend CoroutineScope.() -> Unit)
            // the quoted messages that the page lacks, from the cache into messagesById
            app.ui3.LoadNewMessagesTask(vm, chatType, targetId, ArrayList(vm.messages)).invokeSuspend()
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
        } finally {
            indicator?.cancel()
            if (isCurrent()) vm.refreshing = false
        }
    }

    private fun isCurrent() = viewModel.currentChatId == targetId && viewModel.currentChatType == chatType
}
