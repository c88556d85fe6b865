package app.asr

/** The ring launcher's name for the shared call state. */
typealias IncomingCallState = CallState
