/*
 * Runs one press-and-hold gesture that records audio while a pointer stays down. Releasing, or
 * reaching the time limit, ends the gesture. The vertical and horizontal offset from the first
 * touch chooses the send, cancel or transcribe mode, which is written to gestureState with a
 * haptic tick on each change. isRecording is true only while the pointer is being tracked. Both it
 * and gestureState are reset before the result is handled. The stopped file is then deleted,
 * stored in transcriptionResult together with its duration, or sent through the view model with a
 * sound.
 */
package app.ui3

import android.content.Context
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.asr.VoiceRecorder
import app.chat2.ChatViewModel
import androidx.compose.foundation.gestures.awaitFirstDown
import app.sound.SoundRunnable
import app.ui2.DefaultPageSpec
import voice.VoiceAction as CallSettings
import app.ui2.PendingVoiceText
import java.io.File

/**
 * Press-and-hold voice recording gesture.
 *
 * Waits for the first press, starts a recording in the cache directory and follows
 * the pointer for at most 60 seconds. Moving up by more than [cancelOffset] and then
 * sideways by [transcribeThreshold] selects cancel (left) or transcribe (right);
 * otherwise the mode is send. On release the file is deleted, handed over for
 * transcription, or sent as a voice message.
 */
internal suspend fun AwaitPointerEventScope.VoiceRecordingCoroutine(
    voiceRecorder: VoiceRecorder,
    hapticFeedback: HapticFeedback,
    context: Context,
    messageSender: ChatViewModel,
    conversationId: String,
    sourceId: Int,
    autoSend: Boolean,
    canRecord: MutableState<Boolean>,
    isLocked: MutableState<Boolean>,
    isRecording: MutableState<Boolean>,
    gestureState: MutableState<CallSettings>,
    cancelOffset: Float,
    transcribeThreshold: Float,
    transcriptionResult: MutableState<PendingVoiceText?>,
) {
    val first = awaitFirstDown()

    // When recording is not allowed, the press only sets isLocked and the gesture ends without
    // touching the recorder.
    if (!canRecord.value) {
        isLocked.value = true
        return
    }

    val appContext = voiceRecorder.context
    // A failure while setting up the recorder is logged and both recorder fields are cleared. The
    // gesture still runs, so the user can drag and release as usual.
    try {
        val file = File(appContext.cacheDir, "voice_" + System.currentTimeMillis() + ".m4a")
        voiceRecorder.outputFile = file
        // From API 31 the recorder is constructed with a context. Older levels use the deprecated
        // no-argument constructor.
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(appContext)
        } else {
            @Suppress("DEPRECATION") MediaRecorder()
        }
        // If configuration or start throws, the native recorder is released before rethrowing, so
        // the outer catch only has to clear the fields.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setAudioEncodingBitRate(128000)
            recorder.setAudioChannels(1)
            recorder.setAudioSamplingRate(44100)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            recorder.release()
            throw e
        }
        // Stored only after start succeeded. A null recorder afterwards means no recording is
        // running.
        voiceRecorder.recorder = recorder
    } catch (e: Exception) {
        e.printStackTrace()
        voiceRecorder.recorder = null
        voiceRecorder.outputFile = null
    }
    isRecording.value = true
    gestureState.value = CallSettings.SEND
    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)

    val start = first.position
    val gestureStartMs = System.currentTimeMillis()
    val maxDurationMs = 60000L
    var released = false
    while (!released) {
        val elapsed = System.currentTimeMillis() - gestureStartMs
        val remaining = maxDurationMs - elapsed
        // The gesture is capped at 60 000 ms from the press, measured against the wall clock on
        // each pass.
        if (remaining <= 0) {
            break
        }
        // The timeout is the time left, so the loop ends at the cap even when no pointer events
        // arrive. A timeout keeps the last chosen mode.
        val event = withTimeoutOrNull(remaining) {
            awaitPointerEvent()
        } ?: break
        val pressed = event.changes.lastOrNull { it.pressed }
        if (pressed != null) {
            val dx = pressed.position.x - start.x
            val dy = pressed.position.y - start.y
            // Upward motion is negative dy. Example with cancelOffset 100 and transcribeThreshold
            // 80: dy -50 gives SEND, dy -150 with dx -90 gives CANCEL, dy -150 with dx 90 gives
            // TRANSCRIBE, and dy -150 with dx 30 gives SEND.
            val next = when {
                dy > -cancelOffset -> CallSettings.SEND
                dx <= -transcribeThreshold -> CallSettings.CANCEL
                dx >= transcribeThreshold -> CallSettings.TRANSCRIBE
                else -> CallSettings.SEND
            }
            if (next != gestureState.value) {
                gestureState.value = next
                hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            }
        }
        // The gesture ends once no pointer is down any more.
        if (event.changes.none { it.pressed }) {
            released = true
        }
    }
    // Captured before gestureState is reset to SEND, because the reset would otherwise lose the
    // chosen mode.
    val finalMode = gestureState.value
    isRecording.value = false
    gestureState.value = CallSettings.SEND

    if (finalMode == CallSettings.CANCEL) {
        // The file reference is read before stopping, so the partial recording can be deleted
        // afterwards.
        val partial = voiceRecorder.outputFile
        voiceRecorder.stopRecording()
        voiceRecorder.outputFile = null
        partial?.delete()
        return
    }

    val f = voiceRecorder.stopRecording()
    // A missing file, or one of 200 bytes or less, is treated as too short and deleted.
    if (f != null && f.length() > 200) {
        // The duration comes from file metadata in whole seconds, truncated. For example, 2750 ms
        // gives 2. Missing or unreadable metadata gives 0.
        val durationSec = run {
            if (!f.exists() || f.length() == 0L) return@run null
            try {
                MediaMetadataRetriever().use { mmr ->
                    mmr.setDataSource(f.absolutePath)
                    val ms = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ms?.toLongOrNull()?.let { (it / 1000L).coerceAtLeast(0L).toInt() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: 0
        if (finalMode == CallSettings.TRANSCRIBE) {
            // Transcription only publishes the file and duration for other code to pick up.
            // Nothing is sent here.
            transcriptionResult.value = PendingVoiceText(f, durationSec, "", DefaultPageSpec.INSTANCE, 0)
        } else {
            val am = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            // The send sound plays on its own thread, and only when the ringer is not silent.
            if (am != null && am.ringerMode != AudioManager.RINGER_MODE_SILENT) {
                Thread(SoundRunnable(9)).start()
            }
            // conversationId is passed as chatType, sourceId as targetId and autoSend as isSecret.
            messageSender.sendFileMessage(
                context = context,
                chatType = conversationId,
                targetId = sourceId,
                file = f,
                messageType = "voice",
                mediaDuration = durationSec,
                isSecret = autoSend,
            )
        }
    } else {
        f?.delete()
    }
}
