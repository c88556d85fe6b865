package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.SecretSession

/**
 * 结束单个私密聊天会话协程：先调服务端 API 结束会话，再刷新列表。
 *
 * 流程：
 * 1. 调用 endSecretChat 结束会话
 * 2. 忽略异常
 * 3. 调用 loadSecretSessions 重新拉取列表
 *
 * @param session    要结束的会话
 * @param context    上下文
 * @param stateHost  会话列表状态
 * @param errorText  错误文案状态
 */
class SecretSessionAction (
        private val session: SecretSession,
        private val context: Context,
        private val stateHost: MutableState<List<SecretSession>?>,
        private val errorText: MutableState<String?>,
) {
        suspend operator fun invoke() {
                // Catches Throwable, so any endSecretChat failure, cancellation included, is
                // dropped and the reload always runs. Nothing here writes errorText directly.
                try {
                        // 告诉服务端结束会话
                        SessionManager.getAuthApi().endSecretChat(session.id)
                } catch (e: Throwable) {
                        // 请求失败也照常刷新列表
                }
                // 刷新会话列表
                loadSecretSessions(context, stateHost.typed(), errorText.typed())
        }

}
