package app.chat2

import com.belleno.app.data.model.Message
import com.belleno.app.data.model.MessageSender
import com.belleno.app.data.model.SendMessageRequest
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.AppSession
import retrofit2.HttpException
import util.TimeUtils

/**
 * Sends a message: in the open chat it shows at once under a negative id, is replaced by the
 * server's copy and cached; a failed one is marked and kept in failedMessages, a failed call
 * record is added locally instead.
 */
class SendMessageTask(
    private val viewModel: ChatViewModel,
    private val targetId: Int,
    private val chatType: String,
    private val messageType: String,
    private val content: String,
    private val mediaUrl: String?,
    private val mediaDuration: Int?,
    private val extra: Any?,
    private val isSecret: Boolean,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        vm.notice = null
        val user = AppSession.currentUser()
        val receiverId = if (chatType == "private") targetId else null
        val groupId = if (chatType == "group") targetId else null
        val pendingId = -vm.sequence.incrementAndGet()
        var index = -1
        var pending: Message? = null
        if (vm.currentChatId == targetId && vm.currentChatType == chatType && user != null) {
            pending = Message(
                id = pendingId, senderId = user.id, receiverId = receiverId, groupId = groupId, chatType = chatType,
                messageType = messageType, content = content, mediaUrl = mediaUrl, mediaDuration = mediaDuration,
                extra = extra, createdAt = TimeUtils.nowIso(), sender = MessageSender(user.id, user.nickname ?: "", user.avatar),
                isSecret = isSecret
            )
            vm.messages.add(pending)
            index = vm.messages.lastIndex
        }
        vm.isSending = true
        try {
            val request = SendMessageRequest(
                chatType, messageType, content, receiverId, groupId, mediaUrl, mediaDuration, extra,
                UUID.randomUUID().toString(), if (isSecret) true else null
            )
            val response = AppSession.api().sendMessage(request)
            val sent = response.data
            if (!response.success || sent == null) {
                fail(index, pendingId, pending, response.message ?: "发送失败")
                return
            }
            if (vm.currentChatId == targetId && vm.currentChatType == chatType) {
                if (sent.id > 0) {
                    vm.messages.removeAll { it.id == sent.id }
                }
                val at = vm.messages.indexOfFirst { it.id == pendingId }
                if (at >= 0) vm.messages[at] = sent else vm.messages.add(sent)
            }
            val conv = vm.conversations.indexOfFirst { it.chatType == chatType && it.targetId == targetId }
            if (conv >= 0) {
                vm.conversations[conv] = vm.conversations[conv].copy(
                    lastMessage = vm.previewText(sent.content, sent.messageType),
                    time = vm.formatConversationTime(sent.createdAt)
                )
                vm.saveConversations()
            }
            withContext(Dispatchers.IO) { vm.cacheMessages(listOf(sent), chatType, targetId) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (messageType == "call_record") {
                vm.addLocalCallRecord(chatType, targetId, content, user?.id ?: 0)
                return
            }
            val text = when (e) {
                is HttpException -> vm.extractErrorMessage(e)
                is SocketTimeoutException -> "连接超时，请检查网络后重试"
                is ConnectException, is UnknownHostException -> "无法连接服务器，请检查网络或确认服务地址"
                // edit23: the first commit's rule (SendMessageSuspend): the error's own text, as ApiInterceptor throws a
                // refusal (403) with the server's message, capped at 80 characters
                else -> (e.message ?: e.cause?.message ?: "").take(80).trim().let {
                    if (it == "HTTP 403" || it == "403" || it.equals("Forbidden", true)) "对方关闭了聊天功能" else it.ifBlank { "网络错误，发送失败" }
                }
            }
            fail(index, pendingId, pending, text)
        } finally {
            vm.isSending = false
        }
    }

    private fun fail(index: Int, pendingId: Int, pending: Message?, text: String) {
        val vm = viewModel
        vm.markSendFailed(index, pendingId)
        if (pending != null) {
            vm.failedMessages.getOrPut(chatType + "_" + targetId) { ArrayList() }.add(pending.copy(localFailed = true))
            vm.saveFailedMessages()
        }
        vm.notice = text
    }
}
