/*
 * The two public constructors take the same values in different orders and differ only in the mode
 * they fix. The one starting with context selects the file path, and the one starting with
 * audioClip selects the text path. Both paths end by setting the result state to null.
 */
package app.ui3

import android.content.Context
import android.media.AudioManager
import androidx.compose.runtime.MutableState
import app.chat2.ChatViewModel
import app.sound.SoundRunnable
import app.ui2.PendingVoiceText

/**
 * Sends a recorded voice clip either as an audio file (mode 0) or as its trimmed text
 * (mode 1), playing a feedback sound unless the ringer is silent, then clears the
 * pending clip.
 */
class VoiceRecordingActions private constructor(
    private val mode: Int,
    private val audioClip: PendingVoiceText,
    private val recorder: ChatViewModel,
    private val chatId: String,
    private val chatType: Int,
    private val sendImmediately: Boolean,
    private val context: Context,
    private val resultState: MutableState<PendingVoiceText?>
) : Function0<Unit> {

    constructor(
        context: Context,
        recorder: ChatViewModel,
        chatId: String,
        chatType: Int,
        audioClip: PendingVoiceText,
        sendImmediately: Boolean,
        resultState: MutableState<PendingVoiceText?>
    ) : this(0, audioClip, recorder, chatId, chatType, sendImmediately, context, resultState)

    constructor(
        audioClip: PendingVoiceText,
        recorder: ChatViewModel,
        chatId: String,
        chatType: Int,
        sendImmediately: Boolean,
        context: Context,
        resultState: MutableState<PendingVoiceText?>
    ) : this(1, audioClip, recorder, chatId, chatType, sendImmediately, context, resultState)

    override fun invoke() {
        when (mode) {
            0 -> {
                // The sound starts on a new thread before the file is sent; if no AudioManager is
                // available, it is skipped and sending still goes ahead.
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                if (audioManager != null && audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT) {
                    Thread(SoundRunnable(9)).start()
                }
                // The arguments cross over by name: chatId is passed as chatType, chatType as
                // targetId, and sendImmediately as isSecret.
                recorder.sendFileMessage(
                    context = context,
                    chatType = chatId,
                    targetId = chatType,
                    file = audioClip.file,
                    messageType = "voice",
                    mediaDuration = audioClip.durationSeconds,
                    isSecret = sendImmediately
                )
                // Unlike the text path, this path does not delete the clip's file itself.
                resultState.value = null
            }
            else -> {
                val text = audioClip.text.trim()
                // Text that is empty or only whitespace sends nothing and plays no sound, but the
                // file is still deleted and the clip cleared.
                if (text.length > 0) {
                    recorder.sendTextMessage(
                        chatType = chatId,
                        targetId = chatType,
                        content = text,
                        isSecret = sendImmediately
                    )
                    // Here the sound follows the send, the reverse of the order in the file path.
                    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                    if (audioManager != null && audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT) {
                        Thread(SoundRunnable(9)).start()
                    }
                }
                // The recording is deleted whether or not any text was sent, and the result of
                // delete is ignored.
                audioClip.file.delete()
                resultState.value = null
            }
        }
    }
}
