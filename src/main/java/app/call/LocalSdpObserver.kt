/*
 * Handles offer creation: on success it rewrites the SDP through session.mungeSdp and sets the
 * result as the connection's local description. Failures and set-success callbacks do nothing.
 */
package app.call

import com.xiaomi.push.service.o0_2
import org.webrtc.PeerConnection
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

class LocalSdpObserver(
    private val session: WebRtcSession,
    private val connection: PeerConnection
) : SdpObserver {
    override fun onCreateSuccess(description: SessionDescription?) {
        description ?: return
        val munged = SessionDescription(
            description.type, session.mungeSdp(description.description)
        )
        // The same munged description is given both to the o0_2 observer and to
        // setLocalDescription.
        connection.setLocalDescription(o0_2(session, munged), munged)
    }
    override fun onSetSuccess() {}
    override fun onCreateFailure(message: String?) {}
    override fun onSetFailure(message: String?) {}
}
