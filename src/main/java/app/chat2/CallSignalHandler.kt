/*
 * Applies one incoming call signal to a shared CallViewModel. The type string picks a branch that
 * changes status, pendingCall or buffered WebRTC payloads, sends a reply through
 * ConnectionManager, or forwards the payload to callbackHolder. Signals are tied to the active
 * call by callId, and to a ringing call through pendingCall. Most branches that change state end
 * with notifyStateChanged so observers see the new status.
 */
package app.chat2

import app.api.ConnectionManager
import app.asr.IncomingCallHolder
import app.json.JsonPayload

/**
 * 通话信号处理器。
 *
 * 收到服务器推送的通话信令后，根据 [type] 字段执行相应的状态更新和回调。
 *
 * 支持的信令类型：
 * - call-reject / call-hangup：通话被拒绝或挂断
 * - call-pending：对方正在等待
 * - call-offer：收到来电
 * - call-answer：通话已接听
 * - call-cancel：呼叫已取消
 * - webrtc-offer / webrtc-answer / webrtc-ice：WebRTC 信令转发
 */
internal class CallSignalHandler(
    private val type: String?,
    private val callId: String?,
    private val callManager: CallViewModel,
    private val targetUserId: Int,
    private val callType: String?,
    private val callerName: String?,
    private val callerAvatar: String?,
    private val reason: String?,
    private val detail: String,
    private val payload: JsonPayload
) {
    /**
     * 驱动信号处理流程：按 [type] 分支更新通话状态。
     *
     * 通话状态变更后调用 [CallViewModel.notifyStateChanged]，
     * WebRTC 信令交给 [CallViewModel.callbackHolder] 回调处理。
     */
    suspend fun run() {
        Thread.currentThread().name

        // A type that matches no branch falls through the when and leaves all state untouched.
        when (type) {
            "call-hangup" -> {
                // 对方挂断通话
                if (callId == callManager.callId) {
                    // A hangup for the active call only sets status to ended; this branch does not
                    // release resources.
                    callManager.status = "ended"
                } else {
                    // For any other call, resources are released when callId matches the pending
                    // call or is nonempty. If it also matches pendingCall, that call is moved to
                    // unusedSignal and cleared first.
                    if (callManager.pendingCall?.callId == callId || callId!!.length > 0) {
                        if (callManager.pendingCall?.callId == callId) {
                            callManager.unusedSignal.value = callManager.pendingCall
                            callManager.pendingCall = null
                        }
                        CallViewModel.releaseCallResources(callManager, callId!!)
                    }
                }
                // Observers are notified in every hangup case, whichever path ran above.
                callManager.notifyStateChanged()
            }

            "call-reject" -> {
                // 对方拒绝通话，解析拒绝原因并更新提示
                if (callId == callManager.callId || callId!!.length == 0) {
                    // An empty callId is treated as the active call. The two not_allowed reasons
                    // prefer the server's detail text and fall back to a fixed message when detail
                    // is blank; unknown reasons get the generic rejection text.
                    val errMsg = when (reason) {
                        "voice_call_not_allowed" -> detail.ifBlank { "对方关闭了语音通话功能" }
                        "user_offline" -> "对方不在线"
                        "busy" -> "对方正忙"
                        "video_call_not_allowed" -> detail.ifBlank { "对方关闭了视频通话功能" }
                        else -> "对方已拒绝"
                    }
                    // errorMessage is set before status, so the notification below carries both
                    // values together.
                    callManager.errorMessage.value = errMsg
                    callManager.status = "rejected"
                    callManager.errorMessage.value
                    callManager.notifyStateChanged()
                }
            }

            "call-pending" -> {
                // 对方正在等待应答
                if (callManager.status != "connected") {
                    // Waiting is applied only while the call is not connected, so a late pending
                    // signal cannot downgrade a connected call.
                    if (callId == callManager.callId || callId!!.length == 0) {
                        callManager.status = "waiting"
                        callManager.notifyStateChanged()
                    }
                }
            }

            "call-offer" -> {
                // 收到来电通知
                if (callId == callManager.callId || callId == callManager.pendingCall?.callId) return

                // Repeated offers for the active or pending call have already returned above. A
                // new offer while this device has a call that is connected, calling or waiting is
                // answered with call-busy, echoing the same callId and callType.
                if (callManager.callId != null &&
                    (callManager.status == "connected" ||
                            callManager.status == "calling" ||
                            callManager.status == "waiting")
                ) {
                    // 本机正忙，自动回复忙线
                    val busyPayload = JsonPayload().apply {
                        putString("type", "call-busy")
                        putString("callId", callId)
                        putInt(targetUserId, "targetUserId")
                        putString("callType", callType)
                    }
                    ConnectionManager.sendEvent(busyPayload, "call_signal")
                } else {
                    // 记录来电，并通知服务器已振铃
                    val incomingCall = IncomingCall(callId!!, callType!!, targetUserId, callerName ?: "", callerAvatar ?: "")
                    // Otherwise the offer becomes the pending call both here and in
                    // IncomingCallHolder, and call-ringing is sent back. A missing callerName or
                    // callerAvatar becomes an empty string.
                    callManager.pendingCall = incomingCall
                    IncomingCallHolder.currentCall = incomingCall

                    val ringPayload = JsonPayload().apply {
                        putString("type", "call-ringing")
                        putString("callId", callId)
                        putInt(targetUserId, "targetUserId")
                        putString("callType", callType)
                    }
                    ConnectionManager.sendEvent(ringPayload, "call_signal")
                    callManager.pendingCall
                    callManager.pendingCall.toString()
                }
            }

            "call-answer" -> {
                // 通话已被接听
                if (callId == callManager.callId) {
                    // Status changes only for the active call, but observers are notified for any
                    // callId.
                    callManager.status = "connected"
                }
                callManager.notifyStateChanged()
            }

            "call-cancel" -> {
                // 呼叫已取消，清理待处理通话资源
                if (callManager.pendingCall?.callId == callId) {
                    // A cancelled pending call is moved to unusedSignal, and resources for callId
                    // are released whether it was pending or not.
                    callManager.unusedSignal.value = callManager.pendingCall
                    callManager.pendingCall = null
                }
                CallViewModel.releaseCallResources(callManager, callId!!)
                callManager.notifyStateChanged()
            }

            "webrtc-offer", "webrtc-answer", "webrtc-ice" -> {
                // WebRTC 信令转发给回调处理器，若不存在则暂存
                if (callId == callManager.callId && targetUserId == callManager.targetUserId) {
                    // Only signals for both the active callId and the same target user are
                    // handled; all others are dropped silently.
                    val handler = callManager.callbackHolder
                    if (handler != null) {
                        handler.invoke(type, payload)
                    } else {
                        // With no callback registered yet, payloads are buffered. The offer and
                        // the answer each keep only their latest payload, while ICE candidates
                        // accumulate in a list.
                        when (type) {
                            "webrtc-offer" -> callManager.pendingSignal = payload
                            "webrtc-answer" -> callManager.lastSignal = payload
                            "webrtc-ice" -> callManager.pendingSignals.add(payload)
                        }
                    }
                }
            }
        }
    }
}
