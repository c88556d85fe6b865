/*
 * Transcribes a pending voice clip when its phase is DefaultPageSpec. If the speech model is
 * missing, it records a failure instead and sets readyState. Recognition runs on the default
 * dispatcher, and the results are written back by copying the current state value.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui2.DefaultPageSpec
import app.ui2.Failed
import app.ui2.PendingVoiceText
import app.asr.RecognizerFailure
import app.asr.ModelNotReady
import app.asr.SenseVoiceRecognizer
import app.asr.VoiceRecognizeJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 校验：语音处于待转写状态 + 模型是否就绪，就绪则调 VoiceRecognizeJob 转写；
 * 模型未下载或转写失败时把失败原因写回。
 */
class VoicePackCheckAction(
    private val context: Context,
    private val voicePackState: MutableState<PendingVoiceText?>,
    private val readyState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Returns without any change when there is no clip or it is not in the pending phase.
        val voicePack = voicePackState.value ?: return
        if (voicePack.phase !is DefaultPageSpec) return

        val result = if (!SenseVoiceRecognizer.isModelReady(context)) {
            ModelNotReady
        } else {
            // Recognition is moved off the caller's thread onto the default dispatcher.
            withContext(Dispatchers.Default) {
                VoiceRecognizeJob(context, voicePack.file)()
            }
        }

        // Only ModelNotReady and RecognizerFailure are handled here. Any other result leaves the
        // state untouched.
        when (result) {
            is ModelNotReady -> {
                // The copy is made from the current value, not the captured one, so a state
                // cleared during recognition stays null.
                voicePackState.value = voicePackState.value?.copy(phase = Failed("还没下载语音包"))
                // readyState is set only for the missing-model case and never after a recognition
                // failure.
                readyState.value = true
            }
            is RecognizerFailure -> {
                voicePackState.value = voicePackState.value?.copy(phase = Failed(result.message))
            }
        }
    }
}
