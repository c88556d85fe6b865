package app.ui3

import android.content.Context
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.asr.VoiceRecorder
import app.chat2.ChatViewModel
import app.ui2.PendingVoiceText
import voice.VoiceAction

/**
 * The hold-to-talk button's pointer handler (ChatInputBar): each press is one
 * [VoiceRecordingCoroutine] gesture with the bar's states.
 */
class VoicePressHandler(
    private val recorder: VoiceRecorder,
    private val haptics: HapticFeedback,
    private val context: Context,
    private val viewModel: ChatViewModel,
    private val chatType: String,
    private val targetId: Int,
    private val isSecret: Boolean,
    private val canRecord: MutableState<Boolean>,
    private val isLocked: MutableState<*>,
    private val isRecording: MutableState<Boolean>,
    private val action: MutableState<VoiceAction>,
    private val cancelOffset: Float,
    private val transcribeOffset: Float,
    private val transcription: MutableState<*>,
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            VoiceRecordingCoroutine(
                recorder, haptics, context, viewModel, chatType, targetId, isSecret, canRecord,
                isLocked as MutableState<Boolean>, isRecording, action, cancelOffset, transcribeOffset,
                transcription as MutableState<PendingVoiceText?>
            )
        }
    }
}
