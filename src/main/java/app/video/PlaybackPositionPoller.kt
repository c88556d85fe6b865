package app.video

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

/**
 * playing is a value, so when it is true the loop runs until the coroutine is cancelled. When it
 * is false, the function returns at once.
 */
internal suspend fun playbackPositionPoller(playing: Boolean, player: ExoPlayer, playingState: MutableState<Boolean>) {
    var last = 0
    while (playing) {
        // Negative positions are clamped to 0.
        val pos = player.currentPosition.toInt().coerceAtLeast(0)
        // A jump from past 3s back to under 1s means playback restarted
        if (last > 3000 && pos < 1000) playingState.value = true
        last = pos; delay(500)
    }
}
