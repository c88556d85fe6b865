package app.ui2

import java.io.File

/**
 * A recorded clip released on "transcribe": its file and length, the text it became (editable
 * before sending) and the phase of the transcription (DefaultPageSpec until it is checked, or
 * [Failed]).
 */
data class PendingVoiceText(
    val file: File,
    val durationSeconds: Int,
    val text: String,
    val phase: VoicePhase,
    val progress: Int,
)
