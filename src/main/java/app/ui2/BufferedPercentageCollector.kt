/*
 * Every 500 ms copies the player's buffered percentage into bufferedSink, looping until the
 * calling coroutine is cancelled.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

class BufferedPercentageCollector(
    val player: ExoPlayer,
    val bufferedSink: MutableIntState
) {
    suspend fun collect() {
        while (true) {
            bufferedSink.intValue = player.getBufferedPercentage()
            delay(500L)
        }
    }
}
