package app.video

import android.content.Context
import android.location.LocationManager
import android.net.Uri
import app.api.SessionManager
import app.asr.ProgressCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.Locale

/**
 * The publish steps of the video screens, written from their callers (PublishVideo, ImageUploader,
 * LocationLoader) and the state their continuations keep (TransformContinuation, ResultContinuation,
 * IndexedContinuation, GeocodeContinuation). The screens themselves are in no file.
 */
object VideoScreens {
    /** Uploads the picked video (POST /api/upload), reporting progress from 0 to 1; its url, or null on failure. */
    @JvmStatic
    suspend fun uploadVideo(context: Context, uri: Uri, onProgress: (Float) -> Unit): String? =
        try {
            upload(VideoFileCopier(null, context, uri), "video.mp4", "video/mp4", ProgressCallback { onProgress(it) })
        } catch (e: Exception) {
            null
        }

    /** Uploads the cover image; its url, or null when the upload is refused. A network error is thrown. */
    @JvmStatic
    suspend fun uploadCoverImage(context: Context, uri: Uri): String? =
        upload(VideoCoverCacheTask(null, context, uri), "cover.jpg", "image/jpeg", null)

    /**
     * The picked file is first copied into the cache by [copy] (VideoFileCopier, VideoCoverCacheTask,
     * VideoAvatarCacheTask: the continuations keep no context or uri past that step), then sent; null
     * when nothing could be read.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun upload(copy: Any, name: String, mimeType: String, progress: ProgressCallback?): String? {
        val file = withContext(Dispatchers.IO, copy as suspend CoroutineScope.() -> File)
        if (!file.exists()) return null
        val part = MultipartBody.Part.createFormData("file", name, file.asRequestBody(mimeType.toMediaType()))
        val response = SessionManager.getAuthApi().uploadFile(part, progress)
        return if (response.success) response.data?.get("url")?.toString() else null
    }

    /**
     * Polls the moderation of a published video (GET /api/videos/{id}/moderation) until it leaves
     * "pending": "rejected" reports the reason, any other status shows the publish as done. After the
     * last attempt the upload state goes back to idle.
     */
    @JvmStatic
    suspend fun pollModerationStatus(postId: Int) {
        val maxAttempts = 20
        var attempt = 0
        while (attempt < maxAttempts) {
            val status = try {
                SessionManager.getAuthApi().getVideoModerationStatus(postId).data
            } catch (e: Exception) {
                null
            }
            when (status?.status) {
                null, "pending" -> Unit
                "rejected" -> {
                    UploadStateHolder.reportError(status.reason ?: "审核未通过")
                    return
                }
                else -> {
                    UploadStateHolder.sharedState.value = BufferPool
                    return
                }
            }
            attempt++
            delay(3000)
        }
        UploadStateHolder.sharedState.value = LabelAction
    }

    /**
     * The device's last known location: latitude, longitude and the place name that LocationNameResolver gives
     * (the coordinates when it gives none); null without a location or the permission.
     */
    @JvmStatic
    suspend fun fetchCurrentLocation(context: Context): Triple<Double, Double, String>? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return null
        val location = try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        } ?: return null
        @Suppress("UNCHECKED_CAST")
        val name = withContext(Dispatchers.IO, LocationNameResolver(context, location, null) as suspend CoroutineScope.() -> String?)
            ?: String.format(Locale.ROOT, "%.4f, %.4f", location.latitude, location.longitude)
        return Triple(location.latitude, location.longitude, name)
    }

    /**
     * The publish page's send (ProfileSyncAction, the click handler; this is in no file): its
     * fields come in PublishVideo's order (title, description, category, tags, pricing, collection, the uploaded
     * video's url, cover, mentioned ids, region, place, latitude, longitude), the tags as one text of words.
     * [onPublishing] (StatusSetter) gets true, then false when PublishVideo ends; [onDone] runs after a publish
     * that left no failure in UploadStateHolder.
     */
    @JvmStatic
    fun publish(
        context: Context, scope: CoroutineScope, title: String, description: String, category: String, tags: String?,
        pricingType: String, collectionId: Int?, videoUrl: String, coverUri: Uri?, mentions: List<Any?>, region: String?,
        placeName: String?, latitude: Double?, longitude: Double?, onPublishing: (Any?) -> Unit, onDone: () -> Unit,
    ) {
        onPublishing(true)
        val tagList = ArrayList<Any>(tags.orEmpty().split(' ', ',', '，', '#').filter { it.isNotBlank() })
        scope.launch {
            PublishVideo(coverUri, context, title, description, videoUrl, category, tagList, pricingType, collectionId,
                ArrayList<Any>(mentions.filterNotNull()), region, placeName, latitude, longitude)()
            onPublishing(false)
            if (UploadStateHolder.state.value !is FailedResult) onDone()
        }
    }
}
