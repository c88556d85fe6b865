package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.R

/**
 * 群消息筛选规则提交协程：通过服务端 API 持久化用户的消息处理偏好。
 *
 * 请求体：{"filterRules": {...}}，其中规则值均须非空。
 *
 * 错误处理：
 * - 网络异常或服务端拒绝 -> 展示"保存失败"提示，不修改本地状态
 * - 不做自动重试
 *
 * @param groupId     目标群组 ID
 * @param rules       筛选规则 LinkedHashMap（key: 规则键名, value: 规则值）
 * @param context     上下文：用于获取本地化字符串
 * @param statusState 状态文本 MutableState
 */
class SubmitFilterRulesAction(
        private val groupId: Int,
        private val rules: LinkedHashMap<String, Any?>,
        private val context: Context,
        private val statusState: MutableState<String?>,
) {
        suspend operator fun invoke(
        )  {
                // Casting a null rule value to Any throws before any request is sent, so one null
                // value fails the whole submit with the failure text. mapValues keeps the rules'
                // insertion order.
                try {
                        // 调用服务端 API 更新筛选规则
                        // 规则复制为值非空的 Map 后作为 filterRules 的 value 提交
                        SessionManager.getAuthApi().setGroupFilterRules(
                                groupId,
                                mapOf("filterRules" to rules.mapValues { it.value as Any })
                        )
                        // 成功提示
                        val msg = context.getString(R.string.ui3_chat_filter_saved)
                        // This is reached only when setGroupFilterRules returns without throwing.
                        statusState.value = msg
                } catch (e: Exception) {
                        // 失败提示，本地规则保持不变
                        val msg = context.getString(R.string.ui3_chat_filter_failed)
                        statusState.value = msg
                }
        }

}
