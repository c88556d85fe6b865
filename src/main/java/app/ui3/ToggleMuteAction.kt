package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.chat2.ChatViewModel
import com.belleno.app.R

/**
 * 会话静音 (Do Not Disturb) 切换协程。
 *
 * 先调用服务端 API 持久化新的静音状态，成功后再更新本地 UI；
 * 失败时本地状态保持不变，并展示错误信息。
 *
 * 流程：
 * 1. 调用 setConversationMute 提交取反后的静音状态
 * 2. 成功 -> 更新 muteState + 同步 ChatViewModel 中会话的 isMuted 标志 + 显示已静音/已取消静音提示
 * 3. 失败 -> 显示错误文本
 *
 * 状态同步：
 * - muteState: 当前详情页面的静音状态
 * - chatController.updateConversationFlags: 同步到聊天列表的会话实体
 *
 * @param channelId      目标会话 ID
 * @param chatController 聊天 ViewModel，用于同步状态到列表页
 * @param context        上下文，用于获取本地化的提示字符串
 * @param muteState      本地静音状态 MutableState
 * @param messageState   结果/错误消息 MutableState
 */
class ToggleMuteAction (
        private val channelId: Int,
        private val chatController: ChatViewModel?,
        private val context: Context,
        private val muteState: MutableState<Boolean>,
        private val messageState: MutableState<String?>,
) {
        /**
         * The target is the negation of muteState when invoked. The local state, the list flag and
         * the message change only after setConversationMute returns without throwing. A null
         * chatController skips only the list sync.
         */
        suspend operator fun invoke() {
                // Cancellation exceptions are Exceptions, so a cancelled request also shows the
                // mute-failed text and leaves muteState unchanged.
                try {
                        // 取反当前静音状态，得到新的目标状态
                        val newValue = !muteState.value
                        // 构造 API 请求体
                        val body = mapOf("isMuted" to newValue)
                        // 调用服务端 API 持久化静音状态
                        SessionManager.getAuthApi().setConversationMute(channelId, body)
                        // API 成功后更新本地状态
                        muteState.value = newValue
                        // 通知 ChatViewModel 同步更新会话实体的 isMuted 标志
                        // 这样聊天列表页面也能立即反映静音变化
                        chatController?.updateConversationFlags(channelId, muted = newValue)
                        // 提示当前结果
                        messageState.value = if (newValue) context.getString(R.string.ui3_chat_muted) else context.getString(R.string.ui3_chat_unmuted)
                } catch (e: Exception) {
                        // 设置错误提示
                        messageState.value = context.getString(R.string.ui3_chat_mute_failed)
                        // 本地状态只在 API 成功后才修改，因此失败时无需回退
                }
        }

}
