package app.call

import android.content.Context
import app.ui3.CallSignalSender
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack

/**
 * The media of one video call (app/ui/VideoCallScreen.kt opens it once the call is connected): a
 * WebRtcSession set up on its executor (WebRtcTask 0; the caller then makes the offer, WebRtcTask 3),
 * whose offer, answer and ICE candidates go to the other side as "call_signal" events of the call,
 * and which takes the other side's ones through [onSignal].
 */
class CallMediaSession(context: Context, private val callId: String, private val targetUserId: Int, isIncoming: Boolean, muted: Boolean, onRemoteTrack: (VideoTrack) -> Unit) {
    val session = WebRtcSession(context, { type, data -> send(type, data) }, null)

    init {
        session.onRemoteTrack = onRemoteTrack
        session.executor.execute(WebRtcTask(0, session))
        session.executor.execute { setAudioMuted(muted) }
        if (!isIncoming) session.executor.execute(WebRtcTask(3, session))
    }

    val localTrack: VideoTrack? get() = session.videoTrack

    /**
     * "webrtc-offer" and "webrtc-answer" carry the description as offer / answer, "webrtc-ice" the candidate:
     * sent by CallSignalSender.
     */
    private fun send(type: String, data: JSONObject) {
        val description = if (type == "webrtc-ice") null
            else SessionDescription(SessionDescription.Type.fromCanonicalForm(data.getString("type")), data.getString("sdp"))
        val candidate = if (type != "webrtc-ice") null
            else IceCandidate(data.optString("sdpMid").ifEmpty { null }, data.optInt("sdpMLineIndex"), data.getString("candidate"))
        @Suppress("UNCHECKED_CAST")
        (CallSignalSender(targetUserId, callId) as (Any?, Any?, Any?, Any?) -> Any?)(type,
            description.takeIf { type == "webrtc-offer" }, description.takeIf { type == "webrtc-answer" }, candidate)
    }

    /** The other side's offer (answered), answer or ICE candidate. */
    fun onSignal(type: String, event: JSONObject) {
        session.executor.execute {
            val pc = session.peerConnection ?: return@execute
            when (type) {
                "webrtc-offer", "webrtc-answer" -> {
                    val description = event.optJSONObject(if (type == "webrtc-offer") "offer" else "answer") ?: return@execute
                    val kind = if (type == "webrtc-offer") SessionDescription.Type.OFFER else SessionDescription.Type.ANSWER
                    pc.setRemoteDescription(NoSdpObserver, SessionDescription(kind, description.optString("sdp")))
                    if (type == "webrtc-offer") pc.createAnswer(LocalSdpObserver(session, pc), MediaConstraints())
                }
                "webrtc-ice" -> {
                    val candidate = event.optJSONObject("candidate") ?: return@execute
                    pc.addIceCandidate(IceCandidate(candidate.optString("sdpMid"), candidate.optInt("sdpMLineIndex"), candidate.optString("candidate")))
                }
            }
        }
    }

    fun setVideoEnabled(enabled: Boolean) {
        session.videoTrack?.setEnabled(enabled)
    }

    /** Mutes or unmutes the audio tracks that the call sends. */
    fun setAudioMuted(muted: Boolean) {
        session.peerConnection?.senders?.forEach { sender -> sender.track()?.takeIf { it.kind() == "audio" }?.setEnabled(!muted) }
    }

    fun release() = session.release()

    private object NoSdpObserver : SdpObserver {
        override fun onCreateSuccess(description: SessionDescription?) {}
        override fun onSetSuccess() {}
        override fun onCreateFailure(message: String?) {}
        override fun onSetFailure(message: String?) {}
    }
}
