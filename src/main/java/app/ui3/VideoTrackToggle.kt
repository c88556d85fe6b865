/*
 * Flips the video state of the active WebRTC session and then, when the call is connected with
 * video on, runs an upload on the IO dispatcher. The new enabled value is the opposite of
 * isVideoEnabled, which this function only reads.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.call.WebRtcSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

suspend fun toggleVideoTrack(
    activeVideoTrack: MutableState<WebRtcSession?>,
    connectionState: String,
    captureSession: AtomicReference<Any?>,
    isVideoEnabled: State<Boolean>
) {
    activeVideoTrack.value?.let { session ->
        val enabled = !isVideoEnabled.value
        session.videoTrack?.setEnabled(enabled)
        // When video is turned on, capture restarts at 1280x720 and 30 fps. When it is turned off,
        // capture stops.
        session.videoCapturer?.let { capturer ->
            if (enabled) capturer.startCapture(1280, 720, 30)
            else capturer.stopCapture()
        }
    }
    // The upload runs only when connectionState is exactly "connected" and isVideoEnabled reads
    // true at this point.
    if (connectionState == "connected" && isVideoEnabled.value) {
        // Returns with no upload when no capture session is stored.
        val session = captureSession.get() ?: return
        withContext(Dispatchers.IO) {
            PlaceholderBitmapUploader(session)
        }
    }
}
