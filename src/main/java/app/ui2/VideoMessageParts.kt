package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import chat.media.CachedMediaDataSource
import chat.media.ChatVideoCache
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * What the chat's video message (VideoMessage in VideoMessageKt.kt) calls and no file holds, written
 * from its calls: the thumbnails' cache by key, their loader, and the player dialog's content.
 */

/** Video thumbnails by VideoMessage's key ("local:path", or ChatVideoCache's key of the url). */
val videoThumbCache = ConcurrentHashMap<String, Bitmap>()

/**
 * Hands the thumbnail of [source] (a local path or a url) to [onLoaded]: the cached one under [key],
 * else the video's first frame, which is cached: a local file's through VideoFrameExtractor, a
 * url's read through the chat's video cache under [key] (CachedMediaDataSource over
 * ChatVideoCache's factory, which the player fills too). Nothing when there is no source or no frame.
 */
suspend fun CacheThumbnailLoader(source: String?, key: String?, cacheDir: String?, onLoaded: (Bitmap?) -> Unit, context: Context) {
    if (source == null || key == null) return
    videoThumbCache[key]?.let { onLoaded(it); return }
    @Suppress("UNCHECKED_CAST")
    val frame = (if (key.startsWith("local:")) withContext(Dispatchers.IO, app.ui3.VideoFrameExtractor(source, null) as suspend CoroutineScope.() -> Bitmap?)
    else withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        val data = CachedMediaDataSource(ChatVideoCache.createCacheDataSourceFactory(context), Uri.parse(source), key)
        try {
            retriever.setDataSource(data)
            retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            null
        } finally {
            runCatching { retriever.release() }
            data.close()
        }
    }) ?: return
    videoThumbCache[key] = frame
    onLoaded(frame)
}

/** The full-screen player: the video, a tap to pause or play, the buffering spinner, 关闭. */
@Composable
fun PlayerDialogContent(
    player: ExoPlayer,
    onDismiss: () -> Unit,
    isPlaying: Boolean,
    isBuffering: Boolean?,
    pulseCount: Int,
    scope: CoroutineScope,
    localPath: String?,
    cacheDir: String?,
    remoteUrl: String?,
) {
    Box(
        Modifier.fillMaxSize().background(Color.Black).clickable { if (player.isPlaying) player.pause() else player.play() },
        contentAlignment = Alignment.Center
    ) {
        AndroidView({ PlayerView(it).apply { this.player = player; useController = false } }, Modifier.fillMaxSize())
        if (isBuffering == true) CircularProgressIndicator(color = Color.White)
        else if (!isPlaying) Icon(Icons.Filled.PlayArrow, "播放", Modifier.size(56.dp), tint = Color.White)
        TextButton(onDismiss, Modifier.align(Alignment.TopStart).padding(8.dp)) { Text("关闭", color = Color.White) }
    }
}
