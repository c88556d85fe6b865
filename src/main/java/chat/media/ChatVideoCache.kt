/*
 * Provides chat video helpers: cache keys, a lookup of an authorised video, optional transcoding
 * before upload, and a disk-backed data source factory for playback. prepareVideoFile reads the
 * source dimensions on the IO dispatcher and then decides whether to re-encode. If it does, it
 * runs a Media3 Transformer on the main thread and turns the listener callbacks into a suspending
 * Boolean through TranscodeListener. createCacheDataSourceFactory creates a single SimpleCache on
 * first use. Every factory it returns shares that cache, which sits in front of an OkHttp upstream
 * built from the shared client.
 */
package chat.media

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.effect.Presentation
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import app.api.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

object ChatVideoCache {
    /**
     * Built on first use and shared by every upstream factory from createCacheDataSourceFactory,
     * so players reuse one OkHttp connection pool.
     */
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }
    @JvmField val secondaryClientLazy: Lazy<*> = lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    @Volatile
    private var cache: SimpleCache? = null

    /**
     * A non-blank chatId wins, so "42" gives "chat-video:42". A null or blank chatId falls back to
     * the URL with its fragment and then its query removed and the :80 forms rewritten to https.
     * That is the same string MediaUrlInterceptor.toMediaCacheKey builds, so differently signed
     * URLs for one file share a key.
     */
    @JvmStatic
    fun buildCacheKey(chatId: String?, url: String): String {
        val normalizedChatId = chatId?.takeIf { it.isNotBlank() }
        if (normalizedChatId != null) return "chat-video:$normalizedChatId"
        return "media:" + url.substringBefore('#').substringBefore('?')
            .replace("https://media-host.example:80", "https://media-host.example")
            .replace("http://media-host.example:80", "https://media-host.example")
    }

    @JvmStatic
    suspend fun fetchAuthorizedVideo(chatId: String?): AuthorizedVideo? {
        // A null or blank id, or a missing or blank token, returns null before any IO. The token
        // is passed on without its "Bearer " prefix.
        val normalizedChatId = chatId?.takeIf { it.isNotBlank() } ?: return null
        val token = SessionManager.getToken()?.removePrefix("Bearer ")?.trim().orEmpty()
        if (token.isBlank()) return null
        return withContext(Dispatchers.IO) {
            chat.repository.ChatRepository.videoPath(normalizedChatId, token)
        }
    }

    /**
     * 对大于 12MB 或短边超过 720 的视频进行转码（短边缩至 720，码率 2.5Mbps），带 5 分钟超时。
     * 转码失败、超时或结果不比原文件小时返回原文件。
     */
    suspend fun prepareVideoFile(context: Context, sourceFile: File): File {
        // A null size means the dimensions could not be read, and then only the file length can
        // trigger transcoding.
        val size = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (VideoSizeProbe(sourceFile, null) as suspend kotlinx.coroutines.CoroutineScope.() -> VideoSize2?)(this)
        }
        // 12MB 或者 超过 720P 的视频才进行转码
        if (sourceFile.length() <= 12L * 1024 * 1024 &&
            (size == null || minOf(size.width, size.height) <= 720)
        ) {
            // Example: a 10 MiB 1280x720 clip is returned as is. A 10 MiB 1920x1080 clip, or a 20
            // MiB clip of any size, goes on to transcoding.
            return sourceFile
        }

        // The output goes to the app cache dir and is deleted below unless it is the file
        // returned.
        val outputFile = File(context.cacheDir, "chat_video_${System.currentTimeMillis()}.mp4")
        // Returns null after 300,000 ms. The timeout cancels the inner coroutine, which stops the
        // export through invokeOnCancellation.
        val ok = withTimeoutOrNull(5 * 60_000L) {
            // Transformer 在主线程上启动
            withContext(Dispatchers.Main) {
                // Scaling is added only when the short side exceeds 720. A file that is merely
                // over 12 MiB is re-encoded at its own resolution with Effects.EMPTY.
                val effects = if (size != null && minOf(size.width, size.height) > 720) {
                    val targetMin = 720
                    // Presentation.createForHeight fixes the output height, so portrait video
                    // needs the long side scaled by 720/width. For example, 1081x1921 gives
                    // 1279.48, which truncates to 1279 and then clears its low bit to 1278.
                    // Landscape video simply gets height 720.
                    val targetH = if (size.height >= size.width) {
                        (size.height * targetMin.toFloat() / size.width).toInt().let { it and 1.inv() } // 保证偶数
                    } else {
                        targetMin
                    }
                    Effects(
                        emptyList(),
                        listOf(Presentation.createForHeight(targetH)),
                    )
                } else {
                    Effects.EMPTY
                }
                // Suspends until TranscodeListener resumes with true or false, or until the
                // timeout cancels it.
                suspendCancellableCoroutine<Boolean> { continuation ->
                    val transformer = Transformer.Builder(context)
                        .setVideoMimeType(MimeTypes.VIDEO_H264)
                        .setAudioMimeType(MimeTypes.AUDIO_AAC)
                        .setEncoderFactory(
                            DefaultEncoderFactory.Builder(context.applicationContext)
                                .setRequestedVideoEncoderSettings(
                                    androidx.media3.transformer.VideoEncoderSettings.Builder()
                                        .setBitrate(2_500_000)
                                        .build()
                                )
                                .setEnableFallback(true)
                                .build(),
                        )
                        .addListener(TranscodeListener(continuation))
                        .build()
                    val editedMediaItem = EditedMediaItem.Builder(
                        MediaItem.fromUri(Uri.fromFile(sourceFile)),
                    ).setEffects(effects).build()
                    // When start throws, no listener callback will follow. The continuation is
                    // therefore resumed with false here, and the cancel hook is never registered.
                    try {
                        transformer.start(editedMediaItem, outputFile.absolutePath)
                    } catch (error: Throwable) {
                        if (continuation.isActive) continuation.resume(false)
                        return@suspendCancellableCoroutine
                    }
                    // Registered only after a successful start, so a timeout stops an export that
                    // is running. Errors thrown by cancel are swallowed.
                    continuation.invokeOnCancellation {
                        runCatching { transformer.cancel() }
                    }
                }
            }
        }
        // ok is null on timeout and false on error. The output is also rejected when it is
        // missing, empty or not smaller than the source: a 20 MiB source re-encoded to 21 MiB is
        // deleted and the source is returned.
        if (ok != true || !outputFile.exists() || outputFile.length() <= 0L || outputFile.length() >= sourceFile.length()) {
            runCatching { outputFile.delete() }
            return sourceFile
        }
        return outputFile
    }

    fun createCacheDataSourceFactory(context: Context): CacheDataSource.Factory {
        // Double-checked locking keeps one SimpleCache per process, which matters because Media3
        // rejects a second SimpleCache on the same folder. The application context keeps the
        // singleton from holding an Activity.
        val cache = cache ?: synchronized(this) {
            // Least recently used entries are evicted once the cached content exceeds 400 MiB
            // (419,430,400 bytes).
            cache ?: SimpleCache(
                File(context.applicationContext.cacheDir, "chat_video_cache"),
                LeastRecentlyUsedCacheEvictor(400L * 1024 * 1024),
                StandaloneDatabaseProvider(context.applicationContext),
            ).also { cache = it }
        }
        val upstream = OkHttpDataSource.Factory(okHttpClient)
        // With FLAG_IGNORE_CACHE_ON_ERROR, a cache read failure makes the request bypass the cache
        // instead of failing playback.
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstream)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

}
