package voice

/**
 * Where the hold-to-talk gesture ends: send the clip, drop it, or turn it into text
 * (app/ui3/VoiceRecordingCoroutine names it app.ui2.CallSettings).
 */
enum class VoiceAction { SEND, CANCEL, TRANSCRIBE }
