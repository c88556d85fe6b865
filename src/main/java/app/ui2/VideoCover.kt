/*
 * Lets the user pick a segment of up to 15 seconds from a video and writes it to an MP4 in the app
 * cache by copying encoded samples without re-encoding. TrimVideoDialog loads ten thumbnails in
 * the background and loops an ExoPlayer over the chosen segment. The slider and the thumbnails
 * both write the same start state, which drives seeking, the segment end and the loop poll.
 * Confirm passes start and end in microseconds to createCoverVideo on the IO dispatcher. That
 * function copies the selected video and audio samples through MediaExtractor into MediaMuxer and
 * returns the file; a failure message is shown in the dialog instead.
 */
@file:JvmName("VideoCover")

package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Hosts the trim UI in a full-width dialog with all times in milliseconds; onConfirm receives a
 * file Uri for the written clip, and onCancel is called by Cancel or by a dismiss outside full
 * screen.
 */
@Composable
fun TrimVideoDialog(
    uri: Uri,
    durationMs: Long,
    endMs: Long,
    onConfirm: (Uri?) -> Unit,
    onCancel: () -> Unit,
) {
    // Fixed segment length; starts range from 0 to durationMs minus this, so a 40 000 ms video
    // allows starts 0 to 25 000 and a 10 000 ms video allows only 0.
    val targetDurationMs = 15_000L
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Thumbnails as (time in ms, bitmap) pairs; the list stays empty until the loader finishes, or
    // for good if it fails.
    var frames by remember { mutableStateOf<List<Pair<Long, Bitmap>>>(emptyList()) }
    var previewExpanded by remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Start of the loop segment in ms, read by the seek effect, the loop poll, the slider, the
    // thumbnail taps and Confirm.
    val startPositionMs = remember { mutableLongStateOf(0L) }
    // The looped segment ends one segment length after its start, but never past the video's end.
    val segmentEndMs = (startPositionMs.longValue + targetDurationMs).coerceAtMost(durationMs)
    // Reruns when the uri or duration changes, and works on the IO dispatcher because frame
    // extraction blocks.
    LaunchedEffect(uri, durationMs) {
        frames = withContext(Dispatchers.IO) {
            val frameCount = 10
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                (0 until frameCount).mapNotNull { index ->
                    val timeMs = durationMs * index / frameCount
                    // getFrameAtTime takes microseconds, and OPTION_CLOSEST_SYNC returns a nearby
                    // key frame, so the image can differ slightly from timeMs; times with no frame
                    // are dropped by mapNotNull.
                    retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)?.let { timeMs to it }
                }
            } catch (e: Exception) {
                // Any failure, such as an unreadable source, leaves the strip empty instead of
                // showing an error.
                emptyList()
            } finally {
                // Runs on success and on failure, so the retriever's native resources are freed
                // either way.
                retriever.release()
            }
        }
    }
    // Built once when the dialog enters composition, and it starts playing as soon as preparation
    // ends.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(uri))
            volume = 1f
            // Repeat stays off because looping is done by the poll below, which seeks back to the
            // segment start.
            repeatMode = Player.REPEAT_MODE_OFF
            playWhenReady = true
            prepare()
        }
    }
    // Every start change seeks the player, including the initial 0 on first composition.
    LaunchedEffect(startPositionMs.longValue) {
        player.seekTo(startPositionMs.longValue)
    }
    // Polls every 500 ms, so playback can run up to about half a second past the segment end
    // before jumping back. Keyed on the end too, so a moved segment is polled against its own end.
    LaunchedEffect(player, segmentEndMs) {
        while (true) {
            delay(500L)
            val pos = player.currentPosition
            if (pos >= segmentEndMs) {
                player.seekTo(startPositionMs.longValue)
            }
        }
    }
    // Keyed on Unit so the player is released only when the dialog leaves composition, not on
    // recomposition.
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
    // onDismissRequest leaves full screen if it is on, and cancels otherwise. Back press is
    // enabled only outside full screen, outside taps never dismiss, and the platform width limit
    // is off so the surface can fill the window.
    Dialog(
        onDismissRequest = { if (previewExpanded) previewExpanded = false else onCancel() },
        properties = DialogProperties(dismissOnBackPress = !previewExpanded, dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    ) {
        val colorScheme = MaterialTheme.colorScheme
        // Full screen drops the rounded corners and fills the window; otherwise the surface is 90%
        // wide and as tall as its content.
        Surface(
            modifier = if (previewExpanded) Modifier.fillMaxSize() else Modifier.fillMaxWidth(0.9f).wrapContentHeight(),
            shape = if (previewExpanded) RoundedCornerShape(0.dp) else RoundedCornerShape(24.dp),
            color = colorScheme.surface,
            tonalElevation = 2.dp
        ) {
            Column(modifier = Modifier.fillMaxWidth().then(if (!previewExpanded) Modifier.padding(16.dp) else Modifier.padding(0.dp))) {
                Row(modifier = Modifier.fillMaxWidth().padding(bottom = if (previewExpanded) 8.dp else 12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(text = "Cover clip", style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold), color = colorScheme.onSurface)
                    TextButton(onClick = { previewExpanded = !previewExpanded }) {
                        Text(text = if (previewExpanded) "Exit full screen" else "Full screen", style = TextStyle(fontSize = 12.sp), color = colorScheme.primary)
                    }
                }
                // The PlayerView is created once and bound to the remembered player; update only
                // forces the controls visible while in full screen.
                AndroidView(
                    factory = { ctx ->
                        PlayerView(ctx).apply {
                            this.player = player
                            useController = true
                            controllerAutoShow = true
                            controllerShowTimeoutMs = 3000
                        }
                    },
                    update = { pv: PlayerView ->
                        if (previewExpanded && !pv.isControllerFullyVisible) pv.showController()
                    },
                    modifier = Modifier.fillMaxWidth().then(if (!previewExpanded) Modifier.padding(bottom = 16.dp).aspectRatio(9f / 16f).background(colorScheme.surfaceVariant, RoundedCornerShape(12.dp)) else Modifier.weight(1f))
                )
                // Outside full screen the player has a fixed 9:16 box and these controls follow
                // it; in full screen they are hidden and the player takes the remaining height
                // through weight.
                if (!previewExpanded) {
                    Text(text = "Loop segment", style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium), color = colorScheme.onSurface, modifier = Modifier.padding(bottom = 4.dp))
                    // Dragging sets the start directly, which triggers a seek, and resumes
                    // playback that Confirm may have paused.
                    Slider(
                        value = startPositionMs.longValue.toFloat(),
                        onValueChange = { newValue ->
                            startPositionMs.longValue = newValue.toLong()
                            player.playWhenReady = true
                        },
                        valueRange = 0f..(durationMs - targetDurationMs).coerceAtLeast(0L).toFloat(),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 36.dp, vertical = 8.dp),
                        colors = SliderDefaults.colors(
                            thumbColor = colorScheme.primary,
                            activeTrackColor = colorScheme.primary,
                            inactiveTrackColor = colorScheme.onSurfaceVariant.copy(alpha = 0.4f)
                        )
                    )
                    // Tapping a thumbnail moves the segment start to that frame's time.
                    LazyRow(modifier = Modifier.fillMaxWidth().height(56.dp), contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        itemsIndexed(frames) { _: Int, (timeMs, bitmap) ->
                            // Keeps the thumbnail's aspect ratio at the strip's height.
                            val frameWidth = with(density) { (48.dp.toPx() * bitmap.width / bitmap.height.coerceAtLeast(1)).toDp() }
                            // frameWidth uses 48 dp, the 56 dp row less its 4 dp top and bottom
                            // padding; a 1280x720 frame gives 48 * 1280 / 720, about 85 dp.
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.width(frameWidth).fillMaxHeight().clip(RoundedCornerShape(4.dp)).background(colorScheme.surfaceVariant).clickable {
                                    // Clamped to the last valid start; for a 20 000 ms video,
                                    // tapping the 18 000 ms frame starts the segment at 5 000.
                                    startPositionMs.longValue = timeMs.coerceAtMost((durationMs - targetDurationMs).coerceAtLeast(0L))
                                    player.playWhenReady = true
                                }
                            )
                        }
                    }
                    val errorMessage = error.value
                    // error is set only by a failed Confirm and cleared when the next Confirm
                    // starts.
                    if (!errorMessage.isNullOrBlank()) {
                        Text(text = errorMessage, color = colorScheme.error, fontSize = 12.sp, modifier = Modifier.fillMaxWidth().padding(top = 8.dp), textAlign = TextAlign.Center)
                    }
                    Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.Center) {
                        Button(onClick = onCancel, modifier = Modifier.padding(end = 16.dp), colors = ButtonDefaults.textButtonColors(containerColor = colorScheme.secondaryContainer)) { Text(text = "Cancel", color = colorScheme.onSecondaryContainer) }
                        // Confirm pauses playback, clears the old error and captures both bounds
                        // in microseconds before launching, so the clip uses the segment shown at
                        // the moment of the tap.
                        Button(
                            onClick = {
                                player.playWhenReady = false
                                error.value = null
                                val startUs = startPositionMs.longValue * 1000L
                                val endUs = segmentEndMs * 1000L
                                scope.launch {
                                    // The file is written on the IO dispatcher, while onConfirm
                                    // and the error update run back on the composition scope.
                                    try {
                                        val file = withContext(Dispatchers.IO) { createCoverVideo(context, uri, startUs, endUs) }
                                        onConfirm(Uri.fromFile(file))
                                    } catch (e: Exception) {
                                        // The exception's message is shown, or its string form
                                        // when it has no message.
                                        error.value = e.message ?: e.toString()
                                    }
                                }
                            },
                            colors = ButtonDefaults.textButtonColors(containerColor = colorScheme.primary)
                        ) { Text(text = "Confirm", color = colorScheme.onPrimary) }
                    }
                }
            }
        }
    }
}

/**
 * Copies encoded video and audio samples between startUs and endUs into a new MP4 in the cache
 * directory, shifting timestamps to start near zero. Each track begins at the sync sample at or
 * before startUs, so the clip can start slightly early. Exceptions from the extractor, the muxer
 * or the final stop reach the caller.
 */
@Throws(IOException::class)
fun createCoverVideo(context: Context, uri: Uri, startUs: Long, endUs: Long): File {
    val ts = System.currentTimeMillis()
    // The millisecond timestamp keeps names apart between calls; nothing here deletes older files.
    val out = File(context.cacheDir, "moment_cover_video_${ts}.mp4")

    val extractor = MediaExtractor()
    // Tries a read-only file descriptor first; if the resolver returns null or that path throws,
    // it falls back to the Context and Uri overload.
    try { context.contentResolver.openFileDescriptor(uri, "r")?.use { pfd -> extractor.setDataSource(pfd.fileDescriptor) } ?: extractor.setDataSource(context, uri, null) } catch (e: Throwable) { extractor.setDataSource(context, uri, null) }

    val muxer = MediaMuxer(out.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    val trackCount = extractor.trackCount
    val trackMap = mutableMapOf<Int, Int>()
    var maxInputSize = 0
    for (i in 0 until trackCount) {
        val format = extractor.getTrackFormat(i)
        // Tracks with no mime string are skipped, and only video and audio tracks are selected and
        // given a muxer track.
        val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
        val isVideo = mime.startsWith("video/")
        val isAudio = mime.startsWith("audio/")
        if (isVideo || isAudio) {
            extractor.selectTrack(i)
            val muxTrack = muxer.addTrack(format)
            // Maps the extractor track index to the muxer track index; every track must be added
            // before muxer.start().
            trackMap[i] = muxTrack
            val size = if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) else 0
            if (size > maxInputSize) maxInputSize = size
        }
    }
    // One buffer is reused for all samples, so it must fit the largest sample of any kept track;
    // when no track reports KEY_MAX_INPUT_SIZE it falls back to 2 MiB.
    val bufferSize = if (maxInputSize > 0) maxInputSize else 2 * 1024 * 1024
    muxer.start()

    val buffer = ByteBuffer.allocate(bufferSize)
    val bufferInfo = MediaCodec.BufferInfo()
    var ptsBase = -1L
    // ptsBase is the earliest landing time over all tracks, found before any sample is written, so
    // every track is shifted by the same base and audio stays in step with video.
    for (extractorTrack in trackMap.keys) {
        // Only one track is selected at a time, so sampleTime after the seek belongs to that track
        // alone.
        for (i in 0 until trackCount) extractor.unselectTrack(i)
        extractor.selectTrack(extractorTrack)
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        val trackPtsBase = extractor.sampleTime
        // A negative sampleTime, meaning no sample after the seek, is ignored; a video landing at
        // 9 800 000 and audio at 9 990 000 give a base of 9 800 000.
        if (trackPtsBase >= 0L && (ptsBase < 0L || trackPtsBase < ptsBase)) ptsBase = trackPtsBase
    }
    // Tracks are written one after another rather than interleaved, each reread from its own
    // preceding sync point.
    for ((extractorTrack, muxTrack) in trackMap) {
        for (i in 0 until trackCount) extractor.unselectTrack(i)
        extractor.selectTrack(extractorTrack)
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        while (true) {
            buffer.clear()
            val size = extractor.readSampleData(buffer, 0)
            // A negative size marks the end of the track's samples.
            if (size < 0) break
            val sampleTime = extractor.sampleTime
            // Only the first sample past endUs stops the track, and a sample exactly at endUs is
            // still written.
            if (sampleTime > endUs) break
            // If no track found any sample, startUs serves as the base.
            val effectiveBase = if (ptsBase < 0L) startUs else ptsBase
            val relativeTime = sampleTime - effectiveBase
            bufferInfo.offset = 0
            bufferInfo.size = size
            // Clamped so no negative time reaches the muxer; with base 9 800 000, a sample at 10
            // 300 000 is written at 500 000.
            bufferInfo.presentationTimeUs = relativeTime.coerceAtLeast(0L)
            // Copies the sample's flags so key frames stay marked as sync samples in the output.
            bufferInfo.flags = extractor.sampleFlags
            // A failed write is skipped and copying moves on to the next sample.
            runCatching { muxer.writeSampleData(muxTrack, buffer, bufferInfo) }
            extractor.advance()
        }
    }

    // Errors from release are swallowed. A failed stop (no sample written, for one) leaves no
    // playable file and is thrown once both are released.
    val stopped = runCatching { muxer.stop() }
    runCatching { muxer.release() }
    runCatching { extractor.release() }
    stopped.getOrThrow()
    // Reached only when stop succeeded, so the returned file has been finalized by the muxer.
    return out
}
