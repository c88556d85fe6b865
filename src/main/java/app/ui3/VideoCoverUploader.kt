/*
 * Checks a video's length and then either records it or uploads a cover for it. invoke reads the
 * duration on the IO dispatcher and stops with an error when it is not positive. A clip longer
 * than 15000 ms only has its duration and URI stored. A shorter clip has its cover uploaded, and
 * the returned pair is saved. A successful save copies the pair into the title and description
 * inputs and into MomentLikeState.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import app.cache.MomentLikeState
import app.snapshot.AnimatedValue
import app.snapshot.MutableState
import app.ui2.VideoDurationLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 视频封面上传流程：先在 IO 线程读取视频时长（毫秒）。
 * 读取失败时提示错误；时长超过 15 秒时只记录时长和视频地址，不上传。
 * 否则上传封面并保存，保存成功后写入标题与描述，失败时提示"保存封面失败，请重试"。
 */
class VideoCoverUploader {
    private val context: Context
    private val videoUri: Uri
    private val errorState: MutableState<String?>
    private val loadingState: MutableState<Boolean>
    private val titleInput: MutableState<String?>
    private val descriptionInput: MutableState<String?>
    private val durationState: AnimatedValue
    private val coverUriState: MutableState<Uri?>

    constructor(
        context: Context,
        videoUri: Uri,
        errorState: MutableState<String?>,
        loadingState: MutableState<Boolean>,
        titleInput: MutableState<String?>,
        descriptionInput: MutableState<String?>,
        durationState: AnimatedValue,
        coverUriState: MutableState<Uri?>
    ) {
        this.context = context
        this.videoUri = videoUri
        this.errorState = errorState
        this.loadingState = loadingState
        this.titleInput = titleInput
        this.descriptionInput = descriptionInput
        this.durationState = durationState
        this.coverUriState = coverUriState
    }

    /** 用户触发封面上传时执行：读取时长、上传并保存封面、更新标题与描述。 */
    suspend fun invoke(scope: CoroutineScope) {
        // The loader result is in milliseconds. Zero or a negative value is treated as unreadable.
        val durationMs = withContext(Dispatchers.IO) { VideoDurationLoader(context, videoUri).load() }
        // This early return, and the one for long clips, happens before setUploading, so the
        // loading state is not touched on either path.
        if (durationMs <= 0L) {
            errorState.value = "无法读取视频信息"
            return
        }
        // 超过 15 秒的视频只记录时长和地址，不直接上传
        if (durationMs > 15000L) {
            durationState.longValue = durationMs
            coverUriState.value = videoUri
            return
        }
        setUploading(loadingState, true)
        // Any throwable from the upload is captured as a failed Result instead of leaving invoke,
        // so setUploading(false) at the end is still reached.
        val setCoverResult = runCatching {
            withContext(Dispatchers.IO) { uploadCoverFromLocalUri(true, videoUri, context) }
        }
        if (setCoverResult.isSuccess) {
            // This cannot throw because isSuccess was checked. The pair's first value becomes the
            // title and its second the description.
            val coverUpload = setCoverResult.getOrThrow()
            // A throwing saveCover yields null, and null is treated the same as false.
            val saved = runCatching { saveCover(coverUpload.first, coverUpload.second) }.getOrNull()
            if (saved ?: false) {
                titleInput.value = coverUpload.first
                descriptionInput.value = coverUpload.second
                MomentLikeState.title = coverUpload.first
                MomentLikeState.description = coverUpload.second
            } else {
                errorState.value = "保存封面失败，请重试"
            }
        }
        // A non-null value exists only when the upload failed. A failed save sets its error in the
        // branch above instead.
        val error = setCoverResult.exceptionOrNull()
        if (error != null) {
            errorState.value = "上传失败：${error.message}"
        }
        setUploading(loadingState, false)
    }

}
