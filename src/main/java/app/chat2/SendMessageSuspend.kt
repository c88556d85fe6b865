/*
 * Sends a chat message and shows it at once when its conversation is open. A pending copy with a
 * negative id is appended first, then the request goes out with a random client message id. On
 * success the pending entry is replaced by the server's message, and confirmed messages are cached
 * on the IO dispatcher. On failure the pending entry is marked localFailed and an error text is
 * passed to setChatKey. msgType holds the pending entry's list index and keyFallback its temporary
 * id; both outcome paths check these before touching the list.
 */
package app.chat2

import app.api.SessionManager
import app.api.ApiException
import app.asr.DateUtils
import app.ui3.MessageIdMatcher
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.MessageSender
import com.belleno.app.data.model.SendMessageRequest
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import javax.net.ssl.SSLException

internal suspend fun sendMessage(
    chat: ChatViewModel,
    targetId: Int, chatType: String, type: String,
    content: String, reportId: String?, replyToId: Int?,
    metadata: Any?, serverEcho: Boolean,
) {
    // Clears the value that failures later fill with an error text.
    chat.setChatKey(null)
    val currentId = SessionManager.currentUser
    val pendingId = 0
    val keyMatch = chat.getCurrentChatId() == targetId && chat.getCurrentChatType() == chatType
    var keyFallback = pendingId
    // pendingId is 0, so an open conversation always gets a fresh negative id from the shared
    // sequence: a sequence at 4 gives -5. Otherwise the id stays 0.
    if (keyMatch && keyFallback == 0) keyFallback = -chat.sequence.incrementAndGet()
    var uuid = UUID.randomUUID().toString()
    var peerPeerKey = if (chatType == "private") targetId else null
    var peerGroupKey = if (chatType == "group") targetId else null
    // Stays -1 when no pending copy was added, which makes the later index checks skip the list.
    var msgType = -1
    // Show the message right away under a temporary negative id until the server confirms it.
    if (keyMatch && currentId != null) {
        var now = DateUtils.nowIsoUtc()
        var sender = MessageSender(
            id = currentId.id, nickname = currentId?.nickname ?: "", avatar = currentId.avatar
        )
        var pendingMsg = Message(
            id = keyFallback, senderId = currentId.id, receiverId = peerPeerKey,
            groupId = peerGroupKey, chatType = chatType, messageType = type,
            content = content, mediaUrl = reportId, mediaDuration = replyToId, extra = metadata,
            createdAt = now, isSecret = serverEcho, sender = sender,
        )
        chat.messages.add(pendingMsg)
        // Keeps the pending copy's position so it can be updated without a search.
        msgType = chat.messages.lastIndex
    }
    var sendRequest = SendMessageRequest(
        chatType = chatType, messageType = type, content = content,
        receiverId = peerPeerKey, groupId = peerGroupKey, mediaUrl = reportId, mediaDuration = replyToId,
        extra = metadata, clientMessageId = uuid, isSecret = if (serverEcho) true else null,
    )
    try {
        var response = SessionManager.authApi.sendMessage(sendRequest)
        // An unsuccessful response or missing data is handled like a thrown error, except that
        // there is no call_record path here.
        if (!response.success || response.data == null) {
            if (msgType >= 0) {
                var oldPending = chat.messages.getOrNull(msgType)
                // Both the index and the id must match, because the list can change while the
                // request is in flight.
                if (oldPending != null && oldPending.id == keyFallback) {
                    chat.messages[msgType] = oldPending.copy(localFailed = true)
                }
            }
            chat.setLastReadKey(ChatViewModel.buildConvKey(targetId, chatType))
            chat.setChatKey(response.message ?: "发送失败")
            return
        }
        var sentMsg = response.data as Message
        // Checked again because a different chat may be open by the time the response arrives.
        if (chat.getCurrentChatId() == targetId && chat.getCurrentChatType() == chatType) {
            // Swap the pending copy for the confirmed message, then cache the conversation.
            if (sentMsg.id > 0) {
                // Only a positive server id triggers a removal pass with MessageIdMatcher before
                // the pending entry is swapped.
                chat.messages.removeAll(MessageIdMatcher(sentMsg, 0))
            }
            // If the pending entry moved, every entry with the temporary id is dropped and the
            // confirmed message is appended at the end.
            if (msgType in 0 until chat.messages.size && chat.messages[msgType].id == keyFallback) {
                chat.messages[msgType] = sentMsg
            } else {
                chat.messages.removeAll { it.id == keyFallback }
                chat.messages.add(sentMsg)
            }
            // The key has the form "private_42". This conversation's failed message ids are left
            // out of the cache, together with non-positive ids and system notices.
            var existingIds = chat.failedMessages["${chatType}_${targetId}"]
                ?.map { it.id }?.toSet() ?: emptySet()
            var persistCopy = chat.messages
                .filter { it.id > 0 && it.id !in existingIds && it.messageType != "system_notice" }
            withContext(Dispatchers.IO) {
                chat.cacheMessages(persistCopy, chatType, targetId)
            }
        } else if (sentMsg.id > 0) {
            withContext(Dispatchers.IO) {
                chat.cacheMessages(listOf(sentMsg), chatType, targetId)
            }
        }
    } catch (e: Exception) {
        // A call_record that throws goes to addCallRecordMessage instead; no failure mark and no
        // error text are set.
        if (type == "call_record") {
            ChatViewModel.addCallRecordMessage(chat, chatType, targetId, content, SessionManager.currentUser?.id ?: 0)
            return
        }
        if (msgType >= 0) {
            var oldPending = chat.messages.getOrNull(msgType)
            if (oldPending != null && oldPending.id == keyFallback) {
                chat.messages[msgType] = oldPending.copy(localFailed = true)
            }
        }
        chat.setLastReadKey(ChatViewModel.buildConvKey(targetId, chatType))
        // Branch order matters: the generic "timeout" text check runs before the JSON checks, so a
        // JSON exception whose message mentions timeout gets the timeout text.
        var errMsg = when {
            e is ApiException -> chat.extractErrorMessage(e)
            e is SocketTimeoutException -> "连接超时，请检查网络后重试"
            e is ConnectException || e is UnknownHostException -> "无法连接服务器，请检查网络或确认服务地址"
            e is SSLException -> "安全连接失败，请检查网络环境"
            e.message?.contains("timeout", ignoreCase = true) == true -> "请求超时，请稍后重试"
            e is JsonSyntaxException || e is JsonParseException -> "服务器返回数据异常，请稍后重试"
            else -> {
                // Falls back to the cause's message and is cut to 80 characters. "HTTP 403", "403"
                // or "Forbidden" map to the chat-disabled text, and a blank result maps to the
                // generic send-failed text.
                var expose = ((e.message ?: e.cause?.message) ?: "")
                    .take(80).trim()
                val forbidden = expose == "HTTP 403"
                    || expose == "403"
                    || expose.equals("Forbidden", ignoreCase = true)
                if (forbidden) "对方关闭了聊天功能" else (expose.ifBlank { "网络错误，发送失败" })
            }
        }
        chat.setChatKey(errMsg)
    }
}
