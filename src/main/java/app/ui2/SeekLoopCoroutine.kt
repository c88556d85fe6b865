/*
 * Polls the player every 80 ms until the coroutine is cancelled, and while it is playing past
 * seekThreshold, seeks to seekTarget's current value.
 */
package app.ui2

import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

suspend fun seekLoopCoroutine(player: ExoPlayer, seekThreshold: Long, seekTarget: MutableLongState) { while (true) { if (player.isPlaying && player.currentPosition >= seekThreshold) { player.seekTo(seekTarget.longValue) }; delay(80L) } }
