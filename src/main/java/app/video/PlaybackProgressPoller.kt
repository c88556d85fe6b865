/*
 * Copies the player's position, clamped at zero, into positionState every 150 ms; since playing
 * cannot change, only cancellation ends the loop.
 */
package app.video

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

internal suspend fun playbackProgressPoller(playing: Boolean, player: ExoPlayer, positionState: MutableState<Int>) {
    while (playing) { val pos = player.currentPosition.toInt().coerceAtLeast(0); positionState.value = pos; delay(150) }
}
