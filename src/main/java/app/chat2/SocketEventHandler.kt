package app.chat2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import network.AppSession
import org.json.JSONObject

/**
 * The chat view model's realtime listeners (SocketManager.on), one per event kind:
 * 0 user_online, 1 user_profile_updated, 2 typing, 3 message_read, 4 transfer_status_update,
 * 5 friend_accepted, 6 friend_request, 7 new_message, 8 notification, 9 conversation change,
 * 10 message_revoked.
 */
class SocketEventHandler(private val viewModel: ChatViewModel, private val kind: Int) : (JSONObject) -> Unit {
    override fun invoke(event: JSONObject) {
        val vm = viewModel
        when (kind) {
            0 -> {
                val userId = vm.readInt("userId", "user_id", event)
                if (userId == 0) return
                val online = event.optBoolean("isOnline", event.optBoolean("online", true))
                vm.onlineStatus = vm.onlineStatus + (userId to online)
                val index = vm.conversations.indexOfFirst { it.chatType == "private" && it.targetId == userId }
                if (index >= 0) vm.conversations[index] = vm.conversations[index].copy(isOnline = online)
            }
            1 -> {
                val userId = vm.readInt("userId", "user_id", event)
                val index = vm.conversations.indexOfFirst { it.chatType == "private" && it.targetId == userId }
                if (userId == 0 || index < 0) return
                val item = vm.conversations[index]
                vm.conversations[index] = item.copy(
                    name = event.optString("nickname", "").ifBlank { item.name ?: "" },
                    avatar = event.optString("avatar", "").ifBlank { item.avatar }
                )
                vm.saveConversations()
            }
            2 -> {
                val userId = vm.readInt("userId", "user_id", event)
                if (userId != 0) vm.chatStates["typing_" + userId] = event.optBoolean("isTyping", true)
            }
            3 -> {
                val messageId = vm.readInt("messageId", "message_id", event)
                val index = vm.messages.indexOfFirst { it.id == messageId }
                if (index >= 0) {
                    vm.messages[index] = vm.messages[index].copy(isRead = true, readAt = event.optString("readAt", null))
                }
            }
            4 -> {
                val transferId = event.opt("transferId") ?: event.opt("id") ?: return
                val status = event.optString("status", "")
                for (i in vm.messages.indices) {
                    val message = vm.messages[i]
                    val extra = message.extra as? Map<*, *> ?: continue
                    if (message.messageType == "wallet_transfer" && extra["transferId"]?.toString() == transferId.toString()) {
                        vm.messages[i] = message.copy(extra = extra + ("status" to status))
                    }
                }
            }
            5 -> vm.viewModelScope.launch {
                vm.fetchFriends(true)
                vm.loadConversations()
            }
            6 -> vm.viewModelScope.launch { vm.loadFriendRequests() }
            7 -> vm.viewModelScope.launch { receiveMessage(event) }
            8, 9 -> vm.viewModelScope.launch { vm.loadConversations() }
            10 -> {
                val messageId = vm.readInt("messageId", "message_id", event)
                val index = vm.messages.indexOfFirst { it.id == messageId }
                if (index >= 0) {
                    vm.messages[index] = vm.messages[index].copy(isRevoked = true)
                }
                vm.applyRevokedPreview(
                    event.optString("chatType", "private"),
                    vm.readInt("groupId", "group_id", event),
                    vm.readInt("receiverId", "receiver_id", event),
                    vm.readInt("senderId", "sender_id", event),
                    event.optString("senderName", "")
                )
            }
        }
    }

    /** A message from someone else: into the open chat (once), the cache, and its conversation's preview and unread count. */
    suspend fun receiveMessage(event: JSONObject) {
        val vm = viewModel
        val message = vm.parseMessage(event)
        val user = AppSession.currentUser()
        val myId = user?.id
        if (myId != null && (message.senderId == myId || message.sender?.id == myId)) {
            return
        }
        val targetId = if (message.chatType == "private") message.senderId else message.groupId ?: 0
        val isCurrent = vm.currentChatType == message.chatType && vm.currentChatId == targetId
        if (isCurrent && vm.messages.none { it.id == message.id }) {
            val at = vm.messages.indexOfLast { (it.createdAt ?: "") <= (message.createdAt ?: "") }
            if (at >= 0 && at < vm.messages.size - 1) vm.messages.add(at + 1, message) else vm.messages.add(message)
        }
        if (message.id > 0) {
            vm.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { vm.cacheMessages(listOf(message), message.chatType, targetId) }
        }
        val index = vm.conversations.indexOfFirst { it.chatType == message.chatType && it.targetId == targetId }
        if (index < 0) {
            vm.loadConversations()
            return
        }
        val item = vm.conversations[index]
        val mentioned = myId != null && message.chatType == "group" && !isCurrent && vm.isMentioned(event, myId)
        val updated = item.copy(
            lastMessage = vm.previewText(message.content, message.messageType),
            time = vm.formatConversationTime(message.createdAt),
            unread = if (isCurrent) item.unread else item.unread + 1,
            hasMention = item.hasMention || mentioned
        )
        vm.conversations.removeAt(index)
        val insertAt = if (updated.isPinned) 0 else vm.conversations.indexOfFirst { !it.isPinned }.let { if (it < 0) vm.conversations.size else it }
        vm.conversations.add(insertAt, updated)
        vm.saveConversations()
    }
}
