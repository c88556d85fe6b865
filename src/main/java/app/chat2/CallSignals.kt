package app.chat2

import app.api.ConnectionManager
import org.json.JSONObject

/**
 * CallViewModel's listener of "call_signal" events: the other side's offer (ringing, or busy
 * while in a call), answer, pending (with the other side's note), reject (with its reason), cancel
 * and hangup update the call's status; WebRTC
 * offers, answers and ICE candidates of the current call go to callEventHandler.
 */
fun CallViewModel.handleCallSignal(event: JSONObject) {
    val type = event.optString("type", "")
    val callId = event.optString("callId", "")
    val callType = event.optString("callType", "")
    val fromUserId = event.optInt("fromUserId", 0)
    val fromUser = event.optJSONObject("fromUser")
    val current = getCallId()
    when (type) {
        "call-offer" -> {
            if (callId == current || callId == getPendingCall()?.callId) return
            val status = getStatus()
            if (current != null && (status == "connected" || status == "calling" || status == "waiting")) {
                val busy = JSONObject().put("type", "call-busy").put("callId", callId)
                    .put("targetUserId", fromUserId).put("callType", callType)
                ConnectionManager.sendEvent(busy, "call_signal")
                return
            }
            setPendingCall(
                IncomingCall(
                    callId, callType, fromUserId,
                    fromUser?.optString("nickname", "未知用户") ?: "未知用户",
                    fromUser?.optString("avatar", "") ?: ""
                )
            )
            val ringing = JSONObject().put("type", "call-ringing").put("callId", callId)
                .put("targetUserId", fromUserId).put("callType", callType)
            ConnectionManager.sendEvent(ringing, "call_signal")
        }
        "call-answer" -> if (callId == current) setStatus("connected")
        "call-pending" -> if (getStatus() != "connected" && (callId == current || callId.isEmpty())) {
            setStatusMessage(event.optString("message", "").ifBlank { null })
            setStatus("waiting")
        }
        "call-reject" -> if (callId == current || callId.isEmpty()) {
            // The refusal's reason as CallSignalHandler words it.
            val detail = event.optString("detail", "")
            setErrorMessage(when (event.optString("reason", "")) {
                "voice_call_not_allowed" -> detail.ifBlank { "对方关闭了语音通话功能" }
                "user_offline" -> "对方不在线"
                "busy" -> "对方正忙"
                "video_call_not_allowed" -> detail.ifBlank { "对方关闭了视频通话功能" }
                else -> "对方已拒绝"
            })
            setStatus("rejected")
        }
        "call-cancel", "call-hangup" -> {
            if (callId == current) {
                setStatus("ended")
            }
            if (getPendingCall()?.callId == callId) {
                setPendingCall(null)
            }
            releaseCallResources(callId)
        }
        "webrtc-offer", "webrtc-answer", "webrtc-ice" -> {
            if (callId == current && fromUserId == getTargetUserId()) {
                @Suppress("UNCHECKED_CAST")
                (callEventHandler as? (String, JSONObject) -> Unit)?.invoke(type, event)
            }
        }
    }
}
