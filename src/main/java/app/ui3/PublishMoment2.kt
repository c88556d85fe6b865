/*
 * Uploads the selected files one at a time and then posts a moment that references the returned
 * URLs. Each file is copied to a local file on the IO dispatcher before upload, and its MIME type
 * decides whether its URL counts as an image or as the video. Failures are written to
 * errorMessage, and isPosting becomes false on every exit, including the early return.
 */
package app.ui3

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.ui2.LocationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 发布动态到服务器 - 支持上传多张图片
 */
internal suspend fun PublishMoment2(
    context: android.content.Context,
    onSuccess: (String) -> Unit,
    selectedUris: MutableState<List<Uri>>,
    errorMessage: MutableState<String?>,
    isPosting: MutableState<Boolean>,
    contentState: MutableState<String>,
    locationState: MutableState<LocationItem?>
) {
    try {
        // 上传所有图片到服务器
        val imageUrls = mutableListOf<String>()
        var videoUrl: String? = null

        for (uri in selectedUris.value) {
            // A URI that cannot be copied is skipped and does not fail the post.
            val file = withContext(Dispatchers.IO, UriCacheCopier(null, context, uri) as suspend CoroutineScope.() -> java.io.File?)
            if (file == null) continue

            // Files with an unknown type default to image/jpeg, so they are uploaded and listed as
            // images.
            val contentType = context.contentResolver.getType(uri) ?: "image/jpeg"
            val isVideo = contentType.startsWith("video/")

            val requestFile = file.asRequestBody(contentType.toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

            val uploadResponse = SessionManager.getUserApi().uploadFile(body, null)
            // A response whose data is not a map throws here, and the catch block reports it.
            val responseData = uploadResponse.data as Map<*, *>?
            val url = responseData?.get("url")?.toString()

            // One missing URL aborts the whole post; the finally block still clears isPosting.
            if (url.isNullOrBlank()) {
                errorMessage.value = if (isVideo) "视频上传失败" else "图片上传失败"
                return
            }

            // Only the first video is kept. If two videos are selected, both are uploaded but the
            // second URL is dropped.
            if (isVideo && videoUrl == null) {
                videoUrl = url
            } else if (!isVideo) {
                imageUrls.add(url)
            }
        }

        // 提交动态到服务器 — 新动态默认进入审核中状态
        val requestMap = mutableMapOf<String, Any>(
            "content" to contentState.value.trim(),
            "visibility" to "public",
            "momentType" to "life",
            "scope" to "world"
        )
        if (imageUrls.isNotEmpty()) requestMap["images"] = imageUrls
        videoUrl?.let { requestMap["video"] = it }
        // 添加位置信息
        locationState.value?.let { loc ->
            requestMap["location"] = loc.name ?: loc.address
            requestMap["latitude"] = loc.latitude
            requestMap["longitude"] = loc.longitude
        }
        val response = SessionManager.getAuthApi().createMoment(requestMap)

        if (response.success) {
            onSuccess("已提交审核，通过后全平台可见")
        } else {
            errorMessage.value = response.message ?: "提交失败"
        }
    } catch (e: Exception) {
        errorMessage.value = e.message ?: "提交失败"
    } finally {
        isPosting.value = false
    }
}
