package com.xiaomi.push.service

import app.call.WebRtcSession
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/** Once the local description is set, sends it to the other side through the call's session. */
class o0_2(val session: WebRtcSession, val description: SessionDescription) : SdpObserver {
    override fun onSetSuccess() {
        session.sendLocalDescription(description.type.canonicalForm(), description.description)
    }

    override fun onCreateSuccess(description: SessionDescription?) {}
    override fun onCreateFailure(message: String?) {}
    override fun onSetFailure(message: String?) {}
}
