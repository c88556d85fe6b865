/*
 * Loads and prepares the normalized URL only if the player has no media item, waiting 500 ms first
 * unless autoPlay; a null URL returns at once.
 */
package app.video

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.belleno.app.data.model.VideoItem
import kotlinx.coroutines.delay

internal suspend fun preparePlayerCoroutine(video: VideoItem, autoPlay: Boolean, player: ExoPlayer) {
    val url = video.videoUrl.normalizeUrl() ?: return
    if (!autoPlay) delay(500)
    if (player.currentMediaItem == null) { player.setMediaItem(MediaItem.fromUri(url)); player.prepare() }
}
