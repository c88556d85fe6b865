package app.call

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DataChannel
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpSender
import org.webrtc.RtpTransceiver
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoSink
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

/**
 * One WebRTC call: the factory, peer connection, camera capturer and local video track that
 * WebRtcTask builds and tears down on [executor], the sinks that show the local video, and the
 * signaling callback that sends ("webrtc-offer" / "webrtc-ice", data) to the other side. ICE
 * candidates found before [started] wait in [pendingCandidates].
 */
class WebRtcSession(
    val context: Context,
    val signal: (String, JSONObject) -> Unit,
    var iceServers: List<PeerConnection.IceServer>?,
) {
    val eglBase: EglBase = EglBase.create()
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    var factory: PeerConnectionFactory? = null
    var peerConnection: PeerConnection? = null
    var videoCapturer: CameraVideoCapturer? = null
    var videoSource: VideoSource? = null
    var surfaceTextureHelper: SurfaceTextureHelper? = null
    var videoTrack: VideoTrack? = null
    var renderer: VideoSink? = null
    val sinks: MutableList<VideoSink> = ArrayList()
    val videoSinks: MutableList<VideoSink> get() = sinks
    val pendingCandidates: MutableList<IceCandidate> = ArrayList()
    @Volatile var started = false
    var onRemoteTrack: ((VideoTrack) -> Unit)? = null
    var onConnectionState: ((PeerConnection.PeerConnectionState) -> Unit)? = null

    val observer: PeerConnection.Observer = object : PeerConnection.Observer {
        override fun onIceCandidate(candidate: IceCandidate) {
            if (synchronized(pendingCandidates) { !started && pendingCandidates.add(candidate) }) {
                return
            }
            signal("webrtc-ice", JSONObject().put("candidate", candidate.sdp)
                .put("sdpMid", candidate.sdpMid).put("sdpMLineIndex", candidate.sdpMLineIndex))
        }

        override fun onTrack(transceiver: RtpTransceiver) {
            (transceiver.receiver.track() as? VideoTrack)?.let { onRemoteTrack?.invoke(it) }
        }

        override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
            onConnectionState?.invoke(newState)
        }

        override fun onSignalingChange(state: PeerConnection.SignalingState) {}
        override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {}
        override fun onIceConnectionReceivingChange(receiving: Boolean) {}
        override fun onIceGatheringChange(state: PeerConnection.IceGatheringState) {}
        override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>) {}
        override fun onAddStream(stream: MediaStream) {}
        override fun onRemoveStream(stream: MediaStream) {}
        override fun onDataChannel(channel: DataChannel) {}
        override fun onRenegotiationNeeded() {}
    }

    /** The front camera, or the first one, or null on a device without a camera. */
    fun createCapturer(): CameraVideoCapturer? {
        val enumerator = Camera2Enumerator(context)
        val names = enumerator.deviceNames
        val name = names.firstOrNull { enumerator.isFrontFacing(it) } ?: names.firstOrNull() ?: return null
        return enumerator.createCapturer(name, null)
    }

    /** Width, height and frame rate of the local video. */
    fun captureFormat(): Triple<Int, Int, Int> = Triple(1280, 720, 30)

    /** SDP lines end in CRLF, as the SDP grammar requires. */
    fun mungeSdp(sdp: String): String = sdp.replace("\r\n", "\n").replace("\n", "\r\n")

    /** Sends the local offer or answer; candidates held back until then follow it. */
    fun sendLocalDescription(type: String, sdp: String) {
        signal("webrtc-" + type, JSONObject().put("type", type).put("sdp", sdp))
        val held = synchronized(pendingCandidates) { started = true; pendingCandidates.toList().also { pendingCandidates.clear() } }
        held.forEach { observer.onIceCandidate(it) }
    }

    /** Tears the call down on its executor (WebRtcTask 2) and ends the executor after it. */
    fun close() {
        executor.execute(WebRtcTask(2, this))
        executor.shutdown()
    }

    fun release() = close()

    companion object {
        /** Caps the video sender at 1.5 Mbit/s and 30 frames a second. */
        fun configureSender(sender: RtpSender) {
            val parameters = sender.parameters
            for (encoding in parameters.encodings) {
                encoding.maxBitrateBps = 1_500_000
                encoding.maxFramerate = 30
            }
            sender.setParameters(parameters)
        }
    }
}
