/*
 * Acts on one call event string. On "connected" it records and announces the call, then, if no
 * WebRTC session exists yet, builds one, wires its callbacks and sinks, and replays signaling
 * queued in the view model. It queues an extra task for outgoing calls, and after two seconds
 * checks for a video track. On "rejected" or "ended" it tears all of that down. All call state is
 * shared with callers through the MutableState and atomic fields passed in, so this class keeps
 * nothing of its own between calls.
 */
package app.ui3

import android.content.Context
import android.os.Handler
import androidx.compose.runtime.MutableState
import app.api.ContactLookup
import app.call.CallInfo
import app.call.CallNotifier
import app.call.FrameWatcherSink
import app.call.SessionTask
import app.call.WebRtcManager
import app.call.WebRtcSession
import app.callbacks.AtomicFlagLambda
import app.chat2.CallViewModel
import app.signal.SignalForwarder
import app.ui.VideoCallScreen
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

class CallStateHandler2(val event: String, val viewModel: CallViewModel, val session: AtomicReference<CallInfo?>, val connection: MutableState<WebRtcSession?>, val isIncoming: Boolean, val busy: AtomicBoolean, val remoteTrack: MutableState<VideoTrack?>, val errorFlag: MutableState<Boolean>, val context: Context, val handler: Handler, val connectedFlag: MutableState<Boolean>, val renderer: MutableState<SurfaceViewRenderer?>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (event) {
                "connected" -> {
                    // A missing call id or target id ends handling silently: nothing is recorded,
                    // notified or created.
                    val callId = viewModel.callId ?: return
                    val targetId = viewModel.targetUserId ?: return
                    val nickname = ContactLookup.nameFor(targetId) ?: ""
                    val avatarUrl = ContactLookup.avatarFor(targetId) ?: ""
                    // A contact with no known name falls back to "" and so also stops here, before
                    // session.set, so the call is never recorded.
                    if (nickname.isBlank()) return
                    val info = CallInfo(callId = callId, nickname = nickname, avatarUrl = avatarUrl)
                    session.set(info)
                    CallNotifier.notifyConnected(ConnectedCallLambda(0, callId, nickname, avatarUrl))
                    // Session setup happens only while connection.value is null; a repeated
                    // "connected" event still re-sets the session and re-notifies above, but
                    // creates no second session.
                    if (connection.value == null && !VideoCallScreen.isCameraOn(errorFlag)) {
                        // The ICE server list is loaded on the IO dispatcher, and an empty list is
                        // passed to the session as null via ifEmpty.
                        val iceServers = withContext(Dispatchers.IO) { loadIceServers() }
                        // runCatching turns any failure in the constructor or the wiring below
                        // into null, which raises errorFlag and returns without touching
                        // connection.
                        val c = runCatching {
                            WebRtcSession(context, SignalTargetLambda(targetId, callId), iceServers.ifEmpty { null }).also { created ->
                                created.onRemoteTrack = RemoteTrackCallback(handler, 0, remoteTrack)
                                created.onConnectionState = ConnectionStateCallback(busy, handler, connectedFlag, 2)
                                val sink = FrameWatcherSink(SessionInfoCallback(session, 1), AtomicFlagLambda(10, busy))
                                // The same sink is registered both in videoSinks and on the
                                // session's current video track, if it has one.
                                created.videoSinks.add(sink)
                                created.videoTrack?.addSink(sink)
                                created.executor.execute(SessionTask(created, 0))
                            }
                        }.getOrNull()
                        if (c == null) {
                            errorFlag.value = true
                            return
                        }
                        // The session is published first and signalHandler is set next, so new
                        // signaling goes straight to it; queued messages are then replayed in the
                        // order offer, answer, candidates.
                        connection.value = c
                        val forwarder = SignalForwarder(scope, c)
                        viewModel.signalHandler = forwarder
                        // Forward signaling messages that arrived before the session existed
                        viewModel.pendingOffer?.let {
                            forwarder.invoke("webrtc-offer", it)
                            viewModel.pendingOffer = null
                        }
                        viewModel.pendingAnswer?.let {
                            forwarder.invoke("webrtc-answer", it)
                            viewModel.pendingAnswer = null
                        }
                        val candidates = viewModel.pendingIceCandidates
                        // The list is copied and cleared before forwarding, so the loop walks a
                        // snapshot rather than the live list it is clearing.
                        val pending = candidates.toList()
                        candidates.clear()
                        for (candidate in pending) {
                            forwarder.invoke("webrtc-ice", candidate!!)
                        }
                        if (pending.isNotEmpty()) {
                            pending.size
                        }
                        // Only the calling side, not the answering side, queues SessionTask(c, 3)
                        // on the session's executor.
                        if (!isIncoming) {
                            c.executor.execute(SessionTask(c, 3))
                        }
                        // After a two-second wait a present video track queues SessionTask(c, 1),
                        // and a missing one raises errorFlag; the wait is cancelled with the
                        // coroutine.
                        delay(2000L)
                        if (c.videoTrack != null) {
                            c.executor.execute(SessionTask(c, 1))
                        } else {
                            errorFlag.value = true
                        }
                    }
                }
                "rejected", "ended" -> {
                    // Teardown clears the shared flags, the notification and the global call state
                    // before touching media, then detaches the renderer from the remote track
                    // before the session is released.
                    session.set(null)
                    busy.set(false)
                    connectedFlag.value = false
                    CallNotifier.cancel()
                    WebRtcManager.currentCallState.value = null
                    WebRtcManager.callStartTime = 0L
                    val trk = remoteTrack.value
                    val rnd = renderer.value
                    // A failure while removing the sink is swallowed so the rest of the teardown
                    // still runs.
                    if (trk != null && rnd != null) { runCatching { trk.removeSink(rnd) } }
                    connection.value?.release()
                    connection.value = null
                    // With signalHandler cleared, later signaling messages are no longer routed to
                    // the released session.
                    viewModel.signalHandler = null
                    remoteTrack.value = null
                    renderer.value = null
                }
            }
    }
}
