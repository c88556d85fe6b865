/*
 * A one-argument callback whose kind picks the job. With 0 it reads a call-signalling JSON event
 * and hands its fields to startCallCoroutine on the CallViewModel's scope. With any other kind it
 * scales a Float into a MutableStateFlow. The target must match the kind, since both branches cast
 * it unchecked.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.json.JsonObject as JSONObject

/**
 * 合并的回调：kind 为 0 时处理通话信令事件，其他值按比例更新状态值。
 */
class EventDispatcher(private val kind: Int, private val target: Any?) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
        0 -> run {
            val event = p1 as JSONObject
            val signalType = event.optString("type", "")
            val callId = event.optString("callId", "")
            val callType = event.optString("callType", "")
            // A missing or non-integer fromUserId becomes 0 instead of failing the whole event.
            val fromUserId = try {
                event.getInt("fromUserId")
            } catch (e: Exception) {
                0
            }
            val fromUser = event.optJSONObject("fromUser")
            // A missing fromUser object or nickname falls back to the unknown-user label.
            val fromUserName = fromUser?.optString("nickname", "未知用户") ?: "未知用户"
            val fromUserAvatar = fromUser?.optString("avatar", "") ?: ""
            val offlineReason = event.optString("reason", "")
            val errorMessage = event.optString("message", "")
            Thread.currentThread().name
            val viewModel = target as CallViewModel
            viewModel.viewModelScope.launch {
                startCallCoroutine(
                    signalType,
                    callId,
                    viewModel,
                    fromUserId,
                    callType,
                    fromUserName,
                    fromUserAvatar,
                    offlineReason,
                    errorMessage,
                    event,
                )
            }
        }
        else -> run {
            // Maps 0..1 onto about 0.05..0.45; for example, 0.5 gives 0.25.
            val newTop = (p1 as Float) * 0.39999998f + 0.05f
            val grid = target as MutableStateFlow<Float>
            grid.value = newTop
        }
    }
    }
}
