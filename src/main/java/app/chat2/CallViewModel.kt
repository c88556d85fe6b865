package app.chat2

import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import android.media.MediaRecorder
import android.media.AudioRecord
import android.media.AudioFormat
import android.content.pm.PackageManager
import android.Manifest
import androidx.lifecycle.ViewModel
import org.webrtc.VideoTrack
import org.json.JSONObject
import app.call.CallMediaSession
import android.widget.Toast
import android.content.Context
import app.account.ui.CallRingLauncher
import app.api.ConnectionManager
import app.api.ContactLookup
import app.asr.AppEventHub
import app.asr.NotificationHelper
import app.handlers.AppContextProvider
import app.json.JsonObject
import app.ui3.IncomingCallUtils
import java.util.Collections
import java.util.UUID

// ============ 通话状态管理 ViewModel ============
class CallViewModel : ViewModel() {
    private val _pendingCall = mutableStateOf<IncomingCall?>(null)
    private val _callSession = mutableStateOf<Any?>(null)
    private val _callId = mutableStateOf<String?>(null)
    private val _targetUserId = mutableStateOf<Int?>(null)
    private val _status = mutableStateOf("idle")  // idle | calling | waiting | connected | rejected | ended
    private val _clearSignal = mutableStateOf<Int?>(null)
    private val _errorMessage = mutableStateOf<String?>(null)
    internal val pendingSignals = Collections.synchronizedList<JsonObject>(mutableListOf())
    private var cleanupAction: (() -> Unit)? = null
    internal var pendingSignal: JsonObject? = null
    internal var lastSignal: JsonObject? = null
    @JvmField
    var callbackHolder: ((String?, JsonObject) -> Unit)? = null
    init {
        // 启动时检查 AppEventHub.pendingCall
        val preset = AppEventHub.pendingCall
        AppEventHub.pendingCall = null
        if (preset != null) {
            _pendingCall.value = preset
        }
        // The returned action unregisters this listener; onCleared runs it so signals stop
        // reaching a cleared ViewModel.
        cleanupAction = ConnectionManager.addListener("call_signal") { handleCallSignal(it) }
    }
    override fun onCleared() {
        cleanupAction?.invoke()
        cleanupAction = null
    }

    fun getCallId(): String? = _callId.value

    fun getTargetUserId(): Int? = _targetUserId.value

    fun getStatus(): String = _status.value

    fun getPendingCall(): IncomingCall? = _pendingCall.value

    /**
     * 发起通话（主叫边调用）
     */
    fun startCall(userId: Int, callType: String) {
        val conversationId = ContactLookup.getChatKey(userId)
        // Without a chat key no offer is sent; the call ends as "rejected" with a message shown.
        if (conversationId.isNullOrBlank()) {
            _errorMessage.value = "暂时无法呼叫对方，请先打开一次聊天再试"
            _status.value = "rejected"
            return
        }
        // 防重复：同一对象且已在通话中，直接忽略
        if ((_status.value == "calling" || _status.value == "waiting" || _status.value == "connected")
            && _targetUserId.value == userId && _callId.value != null) {
            return
        }
        // A fresh callId for every attempt keeps this call's signals apart from earlier ones.
        val newCallId = UUID.randomUUID().toString()
        _callId.value = newCallId
        _targetUserId.value = userId
        _status.value = "calling"
        _errorMessage.value = null
        clearError()
        val offer = JsonObject().apply {
            put("type", "call-offer")
            put("callId", newCallId)
            put("callType", callType)
            putNumber(userId, "targetUserId")
            // conversationId is added only when this lookup returns non-null; it is a different
            // lookup from the chat key checked above.
            val convId = ContactLookup.getConversationId(userId)
            if (convId != null) put("conversationId", convId)
        }
        ConnectionManager.enqueueEvent(offer, "call_signal")
    }

    /**
     * 取消通话（主叫边在对方接听前取消）
     */
    fun cancelCall() {
        // With no callId or target, nothing is sent and the status stays as it is.
        val id = _callId.value ?: return
        val targetId = _targetUserId.value ?: return
        val cancel = JsonObject().apply {
            put("type", "call-cancel")
            put("callId", id)
            putNumber(targetId, "targetUserId")
        }
        ConnectionManager.enqueueEvent(cancel, "call_signal")
        _status.value = "ended"
        clearError()
    }

    /**
     * 接听来电（被叫方）
     * @param pendingCall 当前没有待接来电时使用的来电对象
     */
    fun acceptCall(pendingCall: IncomingCall?): IncomingCall? {
        // Source order is own state, then the global cache (cleared when taken), then the
        // argument; null when none exists.
        val call = getPendingCall()
            ?: AppEventHub.pendingCall.also { AppEventHub.pendingCall = null }
            ?: pendingCall
            ?: return null
        _callId.value = call.callId
        _targetUserId.value = call.fromUserId
        // The status becomes "connected" as soon as the answer is queued, before any reply
        // arrives.
        _status.value = "connected"
        _errorMessage.value = null
        clearError()
        val answer = JsonObject().apply {
            put("type", "call-answer")
            put("callId", call.callId)
            putNumber(call.fromUserId, "targetUserId")
            put("callType", call.callType)
        }
        ConnectionManager.enqueueEvent(answer, "call_signal")
        _pendingCall.value = null
        AppEventHub.pendingCall = null
        // Wrapped so a failing ringtone or notification cleanup never blocks returning the call.
        runCatching { CallRingLauncher.stopCallRing(AppContextProvider.get()) }
        runCatching { NotificationHelper.cancelCallNotifications(AppContextProvider.get()) }
        return call
    }

    /**
     * 拒绝来电（被叫方）
     * @param pendingCall 当前没有待接来电时使用的来电对象
     */
    fun rejectCall(pendingCall: IncomingCall?) {
        // Same source order as acceptCall; rejecting leaves callId, target and status untouched.
        val call = getPendingCall()
            ?: AppEventHub.pendingCall.also { AppEventHub.pendingCall = null }
            ?: pendingCall
            ?: return
        val reject = JsonObject().apply {
            put("type", "call-reject")
            put("callId", call.callId)
            putNumber(call.fromUserId, "targetUserId")
            put("callType", call.callType)
            put("reason", "rejected")
        }
        ConnectionManager.enqueueEvent(reject, "call_signal")
        _pendingCall.value = null
        AppEventHub.pendingCall = null
        runCatching { CallRingLauncher.stopCallRing(AppContextProvider.get()) }
        runCatching { NotificationHelper.cancelCallNotifications(AppContextProvider.get()) }
        clearError()
    }

    /**
     * 挂断通话（主叫或被叫）
     * 必须有 callId 和 targetUserId 才能发送
     */
    fun hangUp(durationSeconds: Int, callType: String) {
        val id = _callId.value ?: return
        val targetId = _targetUserId.value ?: return
        val hangup = JsonObject().apply {
            put("type", "call-hangup")
            put("callId", id)
            putNumber(targetId, "targetUserId")
            // callType is left out when blank and duration when zero or negative.
            if (callType.isNotBlank()) put("callType", callType)
            if (durationSeconds > 0) putNumber(durationSeconds, "duration")
        }
        ConnectionManager.enqueueEvent(hangup, "call_signal")
        _status.value = "ended"
        clearError()
    }

    /**
     * 重置通话状态（通话结束后调用，准备下一次通话）
     */
    fun resetCall() {
        _callId.value = null
        _targetUserId.value = null
        _status.value = "idle"
        _errorMessage.value = null
        clearError()
        pendingSignal = null
        lastSignal = null
        // Buffered signals are dropped too, so nothing queued carries into the next call.
        pendingSignals.clear()
    }
    // ============ 辅助 ============

    fun setStatus(value: String) {
        _status.value = value
    }

    fun setPendingCall(call: IncomingCall?) {
        _pendingCall.value = call
    }

    /**
     * This resets only _clearSignal; callers clear _errorMessage themselves.
     */
    fun clearError() {
        _clearSignal.value = null
    }

    /**
     * 释放通话后的全局资源：
     * 1. 停止铃声
     * 2. 取消来电/未接通知
     * 3. 销毁来电 Activity
     * 4. 清空 AppEventHub.pendingCall 缓存
     */
    fun releaseCallResources(callId: String?) {
        // Each step is wrapped on its own, so one failure does not skip the rest.
        runCatching { CallRingLauncher.stopCallRing(AppContextProvider.get()) }
        runCatching { NotificationHelper.cancelCallNotifications(AppContextProvider.get()) }
        runCatching { IncomingCallUtils.endIncomingCall(AppContextProvider.get(), callId ?: "") }
        runCatching { AppEventHub.pendingCall = null }
    }

    // calls: the members that the call screens (app/ui/VoiceCallScreen.kt, VideoCallScreen.kt) and
    // their routes use.
    /** The kind of call that [startCall] with one argument starts; the call route sets it. */
    var requestedCallType: String = "voice"
    private var currentCallType: String = "voice"
    private val _statusMessage = mutableStateOf<String?>(null)
    private var recorder: AudioRecord? = null

    /** The call's status ("idle", "calling", "waiting", "ringing", "connected", "rejected", "ended"), read as a state. */
    @get:JvmName("statusValue")
    @set:JvmName("statusSet")
    var status: String
        get() = _status.value
        set(value) = setStatus(value)
    val callState: String get() = _status.value
    /** The other side's note while waiting ("call-pending"), null when none came. */
    val statusMessage: State<String?> get() = _statusMessage
    /** Why the call was refused, null for a plain refusal. */
    val errorMessage: MutableState<String?> get() = _errorMessage
    val statusText: State<String?> get() = _statusMessage
    val rejectMessage: State<String?> get() = _errorMessage

    fun startCall(userId: Int) {
        currentCallType = requestedCallType
        _statusMessage.value = null
        startCall(userId, requestedCallType)
    }

    fun answer(): IncomingCall? = acceptCall(null)?.also { currentCallType = it.callType }

    fun acceptCall(): IncomingCall? = answer()

    fun reject() = rejectCall(null)

    /** Ends the call: a cancel while it is not answered yet, a hangup once connected; nothing when no call runs. */
    fun hangUp(durationSeconds: Int) {
        when (getStatus()) {
            "calling", "waiting", "ringing" -> cancelCall()
            "connected" -> hangUp(durationSeconds, currentCallType)
        }
    }

    fun hangUp() = hangUp(0)

    /** The microphone's recorder of a connected call (16 kHz mono PCM), made on first use; null without the permission. */
    val audioRecord: AudioRecord?
        get() {
            val held = recorder
            if (held != null && held.state == AudioRecord.STATE_INITIALIZED) return held
            val context = AppContextProvider.get()
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) return null
            val size = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            return runCatching {
                AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, maxOf(size, 3200))
            }.getOrNull()?.also { recorder = it }
        }

    /**
     * The video call's media, opened by the screen once connected: the other side's WebRTC
     * signals of this call (CallSignalHandler hands them to callbackHolder) go to it.
     */
    fun openMediaSession(context: Context, isIncoming: Boolean, muted: Boolean, onRemoteTrack: (VideoTrack) -> Unit): CallMediaSession {
        val id = getCallId() ?: throw IllegalStateException("no call")
        val target = getTargetUserId() ?: throw IllegalStateException("no call")
        val media = CallMediaSession(context, id, target, isIncoming, muted, onRemoteTrack)
        callbackHolder = { type, event -> media.onSignal(type ?: "", event) }
        return media
    }

    /** Without the camera and microphone the call can't go on: it is refused or ended. */
    fun onPermissionDenied(context: Context, isIncoming: Boolean) {
        Toast.makeText(context, "需要摄像头和麦克风权限才能视频通话", Toast.LENGTH_SHORT).show()
        if (isIncoming && getPendingCall() != null) reject() else hangUp()
    }

    /** The call screen has gone: the call ends if it still runs, and the state is ready for the next one. */
    fun onCallScreenClosed() {
        hangUp()
        callbackHolder = null
        resetCall()
    }

    // the names under which the call_signal handler (CallSignalHandler) reaches this model
    @get:JvmName("callIdValue")
    val callId: String? get() = _callId.value

    @get:JvmName("targetUserIdValue")
    val targetUserId: Int? get() = _targetUserId.value

    @get:JvmName("pendingCallValue")
    @set:JvmName("pendingCallSet")
    var pendingCall: IncomingCall?
        get() = getPendingCall()
        set(value) = setPendingCall(value)

    /** An incoming call that was cancelled before it was answered (the chat records it as cancelled). */
    @JvmField
    val unusedSignal: MutableState<Any?> = _callSession

    /** Called after each change of the call's state, as this model's own steps call [clearError]. */
    fun notifyStateChanged() = clearError()

    companion object {
        @JvmStatic
        fun releaseCallResources(viewModel: CallViewModel, callId: String) = viewModel.releaseCallResources(callId)
    }
}
