package app.chat2

import androidx.lifecycle.viewModelScope
import app.api.SessionManager
import app.asr.BellenoHelper as MentionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class IncomingMessageHandler(
    private val viewModel: ChatViewModel,
    private val messageKey: H6.c_2
) {
    suspend operator fun invoke() {
        try {
        val message = viewModel.parseMessage(messageKey)
        val currentUser = SessionManager.getCurrentUser()
        val myId = currentUser?.id
        // Messages sent by the current user are ignored.
        if (myId != null &&
            (message.senderId == myId || message.sender?.id == myId)
        ) {
            return
        }
        // Private chats are keyed by the sender's id and groups by the group id; a group message
        // with no group id gets target 0.
        val targetId = if (message.chatType == "private") {
            message.senderId
        } else {
            message.groupId ?: 0
        }
        // When no chat type is set, the title stands in for the type and the target id stands in
        // for the chat id.
        val currentType = viewModel.getCurrentChatType() ?: viewModel.getCurrentChatTitle()
        val currentId = if (viewModel.getCurrentChatType() != null) {
            viewModel.getCurrentChatId()
        } else {
            viewModel.getCurrentTargetId()
        }
        // A null current id never matches, so a message cannot count as current unless a chat id
        // is known.
        val isCurrentChat = currentType == message.chatType && currentId != null && currentId == targetId
        if (isCurrentChat) {
            // A message whose id is already in the list is skipped, so a repeated delivery adds
            // nothing.
            val exists = viewModel.messages.any { it.id == message.id }
            if (!exists) {
                // Insert after the last message that is not newer than this one.
                val insertAt = viewModel.messages.indexOfLast { item ->
                    (item.createdAt ?: "") <= (message.createdAt ?: "")
                }
                // Timestamps are compared as strings, and a missing one counts as "". The message
                // is appended when the match is the last item or when nothing matches (insertAt =
                // -1).
                if (insertAt >= 0 && insertAt < viewModel.messages.size - 1) {
                    viewModel.messages.add(insertAt + 1, message)
                } else {
                    viewModel.messages.add(message)
                }
                val cacheKey = "${message.chatType}_$targetId"
                val existing = viewModel.preloadedMessages[cacheKey].orEmpty()
                // Only messages with positive ids that are not already in the cache entry are
                // saved.
                val merged = viewModel.messages.filter { it.id > 0 && existing.none { item -> item.id == it.id } }
                ChatViewModel.saveNonSecretMessages(viewModel, ArrayList(merged), message.chatType, targetId)
            }
        } else if (message.id > 0) {
            // For other chats the message is saved on the IO dispatcher, and only when its id is
            // positive.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                (MessageSaveAction(viewModel, message, targetId, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }

        val convId = if (message.chatType == "private") message.senderId else message.groupId ?: 0
        val convIndex = viewModel.conversations.indexOfFirst {
            it.chatType == message.chatType && it.id == convId
        }
        if (convIndex >= 0) {
            val item = viewModel.conversations[convIndex]
            // Unread grows only for chats not on screen. Once a mention flag is set it stays set,
            // and new mentions count only for group chats not on screen.
            val updated = item.copy(
                lastMessage = viewModel.previewText(message.content, message.messageType),
                time = viewModel.formatConversationTime(message.createdAt),
                unread = if (isCurrentChat) item.unread else item.unread + 1,
                hasMention = item.hasMention || (
                    myId != null &&
                        message.chatType == "group" &&
                        !isCurrentChat &&
                        message.senderId != myId &&
                        (
                            viewModel.isMentioned(messageKey, myId) ||
                                MentionHelper.containsMention(
                                    message.content,
                                    listOfNotNull(currentUser?.nickname)
                                )
                            )
                    )
            )
            // The item is removed first, so its old slot does not shift the index. For example,
            // with two pinned items an unpinned update goes to index 2.
            viewModel.conversations.removeAt(convIndex)
            // Pinned conversations go to the top, others after the pinned block.
            val insertIndex = if (updated.isPinned) {
                0
            } else {
                val firstNormal = viewModel.conversations.indexOfFirst { !it.isPinned }
                if (firstNormal < 0) viewModel.conversations.size else firstNormal
            }
            viewModel.conversations.add(insertIndex, updated)
            viewModel.saveConversationsToCache()
        } else {
            // An unknown conversation triggers a full reload instead of an insert.
            viewModel.refreshConversations()
        }
        } catch (e: Exception) {
        }
    }
}
