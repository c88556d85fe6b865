package app.asr

/** The call_signal handler's name for CallState (its currentCall: the incoming call that rings). */
typealias IncomingCallHolder = CallState
