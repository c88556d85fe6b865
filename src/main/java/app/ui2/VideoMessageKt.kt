/*
 * Renders a chat video bubble and a full-screen player for it. VideoMessage picks a source (an
 * existing local file first, else a non-blank remote URL), shows a thumbnail from videoThumbCache
 * or CacheThumbnailLoader, and sizes the bubble from that thumbnail. It then overlays upload
 * progress, a failure label or a play button, plus the duration. Tapping an enabled bubble sets
 * showPlayer, which composes VideoPlayer. VideoPlayer owns an ExoPlayer only while it stays
 * composed.
 */
package app.ui2

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import chat.media.ChatVideoCache
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.delay

@Composable
fun VideoMessage(
    url: String?,
    cacheDir: String?,
    localPath: String?,
    durationSec: Int,
    progress: Float?,
    failed: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // 初次决定使用哪个源：本地可播放 → 本地；否则走远程（带缓存）
    val canPlay = remember(localPath) { localPath != null && File(localPath).exists() }
    // A null or blank url gives a null source, which also leaves the thumbnail key null unless a
    // local file exists.
    val displaySource = if (canPlay) localPath else url.takeIf { !it.isNullOrBlank() }

    // 尝试拿缓存/本地缩略图先占位
    val thumbCacheKey =
        if (canPlay) "local:$localPath"
        else displaySource?.let { ChatVideoCache.buildCacheKey(cacheDir, it) }

    // Keyed on thumbCacheKey, so a new key resets thumb to whatever videoThumbCache already holds
    // for it, giving an instant placeholder before the loader finishes.
    var thumb by remember(thumbCacheKey) {
        mutableStateOf(thumbCacheKey?.let { videoThumbCache[it] })
    }
    var showPlayer by remember { mutableStateOf(false) }

    // 加载缩略图
    LaunchedEffect(thumbCacheKey) {
        // Restarts whenever thumbCacheKey changes; the setter lambda writes the loaded bitmap into
        // thumb, which recomposes and resizes the bubble.
        CacheThumbnailLoader(
            displaySource,
            thumbCacheKey,
            cacheDir,
            { thumb = it },
            context,
        )
    }

    // 根据缩略图比例调整展示尺寸
    val aspectRatio = thumb?.let { bitmap ->
        bitmap.width.toFloat() / max(bitmap.height, 1).toFloat()
    } ?: 0.75f
    // Landscape (ratio >= 1) fixes the width at 200dp and derives the height; portrait fixes the
    // height at 240dp and derives the width. Examples: 16:9 gives 200/1.78 ≈ 112dp high; 9:16
    // gives 0.5625*240 = 135dp wide; with no thumbnail, the 0.75 default gives 180 by 240dp.
    val (targetWidth, targetHeight) =
        if (aspectRatio >= 1f) {
            val w = 200.dp
            val h = (200f / aspectRatio).coerceIn(110f, 200f).dp
            Pair(w, h)
        } else {
            val h = 240.dp
            val w = (aspectRatio * 240f).coerceIn(120f, 200f).dp
            Pair(w, h)
        }
    // A failed send with leftover progress shows the failure text instead of the overlay.
    val showUpload = progress != null && !failed
    // Clicks are blocked during upload; otherwise a source or at least a non-blank cacheDir
    // enables tapping.
    val clickable = !showUpload && (displaySource != null || !cacheDir.isNullOrBlank())

    Box(
        modifier = modifier
            .size(targetWidth, targetHeight)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF1F2933))
            .clickable(enabled = clickable) {
                showPlayer = true
            },
        contentAlignment = Alignment.Center,
    ) {
        thumb?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = "视频",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
        if (showUpload) {
            // 发送中：上传进度
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.45f)),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    progress = { progress ?: 0f },
                    modifier = Modifier.size(40.dp),
                    color = Color.White,
                    strokeWidth = 3.dp,
                )
            }
        } else {
            if (failed) {
                Text(
                    text = "发送失败",
                    color = Color.White,
                    fontSize = 13.sp,
                )
            } else {
                // 中央播放
                Box(
                    modifier = Modifier
                        .size(46.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.45f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Filled.PlayArrow,
                        contentDescription = "播放",
                        modifier = Modifier.size(30.dp),
                        tint = Color.White,
                    )
                }
            }
        }

        // 右下角时长
        if (durationSec > 0) {
            // Splits into minutes and zero-padded seconds, e.g. 125 s shows as 2:05; a zero or
            // negative duration hides the label.
            val m = durationSec / 60
            val s = durationSec % 60
            Text(
                text = String.format("%d:%02d", m, s),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 8.dp, bottom = 6.dp),
                color = Color.White,
                fontSize = 12.sp,
            )
        }
    }

    if (showPlayer) {
        VideoPlayer(
            localPath = if (canPlay) localPath else null,
            remoteUrl = url,
            cacheDir = cacheDir,
            onDismiss = { showPlayer = false },
        )
    }
}

/**
 * Builds one ExoPlayer per composition, mirrors its state into Compose state, and hosts
 * PlayerDialogContent in a full-screen dialog.
 */
@Composable
fun VideoPlayer(
    localPath: String?,
    remoteUrl: String?,
    cacheDir: String?,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val player = remember {
        // In milliseconds: keep at least 30 s buffered, at most 120 s, need 1 s before starting
        // and 2 s before resuming after a rebuffer.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                30000,
                120000,
                1000,
                2000,
            )
            .build()
        // Every URI, file or remote, is loaded through the data source factory from
        // ChatVideoCache.
        ExoPlayer.Builder(context)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(ChatVideoCache.createCacheDataSourceFactory(context)),
            )
            .setLoadControl(loadControl)
            .build()
    }

    // Starts true because playback is requested during setup; the listener overwrites it once
    // ExoPlayer reports. isBuffering stays null until the first state change.
    var isPlaying by remember { mutableStateOf(true) }
    var isBuffering by remember { mutableStateOf<Boolean?>(null) }
    var interactionPulseCount by remember { mutableIntStateOf(0) }

    // 绑定播放源与状态监听，离开时释放播放器
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying = playing
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                isBuffering = playbackState == Player.STATE_BUFFERING
            }
        }
        player.addListener(listener)
        // A local path wins over the remote URL; with neither, nothing is prepared.
        val source = localPath?.let { Uri.fromFile(File(it)) } ?: remoteUrl?.let { Uri.parse(it) }
        if (source != null) {
            player.setMediaItem(MediaItem.fromUri(source))
            player.prepare()
            player.playWhenReady = true
        }
        // Ties the player's lifetime to the dialog: when showPlayer turns false this releases it,
        // and reopening builds a fresh player.
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }

    LaunchedEffect(player) {
        // Ticks each second, counting only seconds of actual playback; the loop ends when the
        // effect is cancelled.
        while (true) {
            delay(1000L)
            if (player.isPlaying) {
                interactionPulseCount++
            }
        }
    }

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        PlayerDialogContent(
            player,
            onDismiss,
            isPlaying,
            isBuffering,
            interactionPulseCount,
            coroutineScope,
            localPath,
            cacheDir,
            remoteUrl
        )
    }
}
