package app.asr

import app.chat2.IncomingCall

/** The call that the incoming-call screen accepted, as it hands it to MainActivity. */
object CallSession {
    @JvmField @Volatile var pendingCall: IncomingCall? = null
}
