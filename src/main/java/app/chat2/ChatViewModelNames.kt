package app.chat2

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/*
 * The names under which the chat's coroutines and callbacks reach ChatViewModel's state: the
 * chat whose page has loaded (target id and type), the error notice, the favourite ids and the
 * request versions of the mute and pin toggles.
 */

fun ChatViewModel.getCurrentTargetId(): Int? = visibleChatId

fun ChatViewModel.setCurrentTargetId(id: Int?) {
    visibleChatId = id
}

fun ChatViewModel.getCurrentChatTitle(): String? = visibleChatType

fun ChatViewModel.setCurrentChatTitle(type: String?) {
    visibleChatType = type
}

fun ChatViewModel.setChatKey(text: String?) {
    notice = text
}

fun ChatViewModel.saveConversationsToCache() = saveConversations()

fun ChatViewModel.clearChatHistory(targetId: Int, chatType: String) = clearChatCache(targetId, chatType)

/** The ids of the messages favourited in this session, as a state. */
val ChatViewModel.selectedMessageIds: MutableState<Set<Int>>
    get() = object : MutableState<Set<Int>> {
        override var value: Set<Int>
            get() = selectedIds
            set(ids) {
                selectedIds = ids
            }

        override fun component1(): Set<Int> = value

        override fun component2(): (Set<Int>) -> Unit = { value = it }
    }

/** The version of the latest mute request per conversation. */
val ChatViewModel.draftMap: LinkedHashMap<String, Any?>
    get() = keyedState

/** The version of the latest pin request per conversation. */
val ChatViewModel.pendingFetches: LinkedHashMap<String, Any?>
    get() = keyedMeta

suspend fun ChatViewModel.sync() = refreshGroups()

suspend fun ChatViewModel.refreshConversations() = loadConversations()

suspend fun ChatViewModel.refreshRequests() = loadFriendRequests()

fun ChatViewModel.reloadCurrentChat() = refreshCurrentChat()

fun ChatViewModel.getConversationList() = conversationList

fun ChatViewModel.getCurrentChatId(): Int? = currentChatId

fun ChatViewModel.getCurrentChatType(): String? = currentChatType

/**
 * The messages step of the first load: the cached messages of the first count conversations (the follow-up task), then
 * their histories from the server at once (BatchLaunchAction), each done one counted towards the progress (done, total).
 */
suspend fun ChatViewModel.processConversationsConcurrently(count: Int, onProgress: ((Int, Int) -> Unit)?) {
    withContext(Dispatchers.IO) { ConversationFollowUpTask(count, null, this@processConversationsConcurrently).invoke(this) }
    val first = conversations.take(count)
    @Suppress("UNCHECKED_CAST")
    coroutineScope(BatchLaunchAction(first, this, onProgress, AtomicInteger(0), first.size, null) as suspend CoroutineScope.() -> Unit)
}


// the open chat's sync indicator under its callers' names (the message cache's getDatabase is a member);
// it is refreshing, which ChatSessionDisposable and MessagePageLoader clear (setRefreshing):
// syncing is the friend deletion's flag that ResetTabTask consumes

fun ChatViewModel.updateRefreshing(value: Boolean) {
    refreshing = value
}
