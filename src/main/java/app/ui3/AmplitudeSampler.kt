/*
 * Keeps a rolling history of 26 recorder levels and an elapsed-seconds count in Compose state. An
 * inactive call resets both and returns. An active call resets them and stamps startTime, then
 * every 60 ms appends the current peak and recomputes elapsed whole seconds from startTime. The
 * loop has no exit, so it runs until its coroutine is cancelled.
 */
package app.ui3

import android.media.MediaRecorder
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import app.asr.VoiceRecorder

class AmplitudeSampler(private val recorderHolder: VoiceRecorder, private val elapsedSeconds: MutableState<Int>, private val amplitudes: MutableState<List<Float>>) {
    public var startTime: Long = 0L

    public suspend operator fun invoke(active: Boolean) {
        val empty = List(26) { 0f }
        if (!active) {
            elapsedSeconds.value = 0
            amplitudes.value = empty
            return
        }
        elapsedSeconds.value = 0
        amplitudes.value = empty
        startTime = System.currentTimeMillis()
        while (true) {
            delay(60)
            // Dropping the oldest entry here and appending one below keeps the list at 26 levels.
            val kept = amplitudes.value.drop(1)
            val recorder: MediaRecorder? = recorderHolder.recorder
            // Peak amplitude scaled to 0..1; a failing recorder counts as silence
            val level = if (recorder != null) {
                // For example, a peak of 6000 gives 0.5, and any peak of 12000 or more clamps to
                // 1.
                try {
                    (recorder.maxAmplitude / 12000f).coerceIn(0f, 1f)
                } catch (e: Exception) {
                    0f
                }
            } else {
                0f
            }
            val next = kept + level
            amplitudes.value = next
            elapsedSeconds.value = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        }
    }
}
