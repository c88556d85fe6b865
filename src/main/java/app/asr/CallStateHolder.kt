package app.asr

/** The incoming-call screen's name for the shared call state. */
typealias CallStateHolder = CallState
