/*
 * Every 120 ms publishes the player's duration, clamped position and played fraction to three
 * Compose state holders, until the coroutine is cancelled.
 */
package app.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

class PlaybackProgressPoller(
    val player: ExoPlayer,
    val durationSink: MutableLongState,
    val positionSink: MutableLongState,
    val fractionSink: MutableFloatState
) {
    suspend fun poll() {
        while (true) {
            val duration = player.getDuration()
            // Skips ticks with the sentinel or a non-positive duration so the fraction never
            // divides by zero; position 3000 of duration 12000 yields 0.25.
            if (duration != -9223372036854775807L && duration > 0) {
                durationSink.longValue = duration
                positionSink.longValue = player.getCurrentPosition().coerceAtLeast(0L)
                fractionSink.floatValue = (positionSink.longValue.toFloat() / duration).coerceIn(0.0f, 1.0f)
            }
            delay(120L)
        }
    }
}
