/*
 * Resolves one playable video source and starts playback on the given ExoPlayer. A non-null local
 * key takes precedence, then the authorized URL from ChatVideoCache, then the fallback URL. When
 * nothing usable results, it clears the loading flag and sets an error message instead.
 */
package app.ui2

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import chat.media.ChatVideoCache
import java.io.File

class CachedMediaLoader(
    val localKey: String?,
    val cacheKey: String,
    val fallbackUrl: String?,
    val player: ExoPlayer,
    val loadingState: S0.c0_2<Boolean>,
    val errorState: S0.c0_2<String?>
) {
    suspend fun load() {
        // fetchAuthorizedVideo only runs when localKey is null, and fallbackUrl is used only when
        // that call also yields null.
        val resolved = localKey ?: ChatVideoCache.fetchAuthorizedVideo(cacheKey) ?: fallbackUrl
        if (resolved.isNullOrBlank()) {
            loadingState.value = false
            errorState.value = "视频地址获取失败，请检查网络后重试"
            return
        }
        // Local sources are keyed by their prefixed local key; remote ones use a key built from
        // cacheKey and the resolved URL.
        val mediaKey = if (localKey != null) "local:$localKey"
        else ChatVideoCache.buildCacheKey(cacheKey, resolved)
        // Absolute paths are played as local files
        val uri = if (resolved.startsWith("/")) Uri.fromFile(File(resolved)) else Uri.parse(resolved)
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setCustomCacheKey(mediaKey)
            .build()
        player.setMediaItem(mediaItem)
        player.prepare()
        player.playWhenReady = true
    }
}
