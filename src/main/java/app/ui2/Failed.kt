package app.ui2

/** A transcription that could not run, with the reason shown to the user. */
data class Failed(val message: String) : VoicePhase
