/*
 * Uploads a moment cover as a multipart form field named file and returns the server URL with a
 * media kind; any failure along the way is thrown as an exception.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import app.api.SessionManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 单次上传封面文件（非 file:// 时先复制到缓存→上传→返回 URL）
 * @return Pair(url, mediaType)
 */
suspend fun MomentCoverUpload(
    /** 是否为视频模式：true=MP4, false=JPEG */
    isVideo: Boolean,
    /** 封面 Uri（file:// 直接读取，其他先复制到缓存） */
    uri: Uri,
    context: Context
): Pair<String, String> {
    val ext = if (isVideo) "mp4" else "jpg"

    // 1. 获取本地文件
    val file: File
    if (uri.scheme == "file") {
        val path = uri.path ?: throw IllegalArgumentException("无效的 file URI")
        file = File(path)
        if (!file.exists() || file.length() <= 0) {
            throw IllegalStateException("源文件不存在或为空")
        }
    } else {
        // Other schemes, such as content URIs, are copied into the cache directory under a
        // timestamped name with the mp4 or jpg extension, since the request body is built from a
        // File.
        val tempFile = File(context.cacheDir, "moment_cover_up_${System.currentTimeMillis()}.$ext")
        context.contentResolver.openInputStream(uri)?.use { input ->
            tempFile.outputStream().use { output ->
                input.copyTo(output)
            }
        } ?: throw IllegalStateException("无法读取所选文件，请重试")
        if (!tempFile.exists() || tempFile.length() <= 0) {
            throw IllegalStateException("文件复制失败或内容为空")
        }
        file = tempFile
    }

    // 2. 根据是否为视频选择 MIME 类型
    val mimeType = if (isVideo) "video/mp4" else "image/jpeg"
    val requestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
    val part = MultipartBody.Part.createFormData("file", file.name, requestBody)

    // 3. 鉴权 API 上传
    val api = SessionManager.getAuthApi()
    val response = api.uploadFile(part, null)

    if (!response.success) {
        throw RuntimeException(response.message ?: "服务器上传失败")
    }

    val data = response.data as Map<*, *>?
    val url = data?.get("url") as? String ?: ""
    if (url.isBlank()) {
        throw RuntimeException("服务器未返回文件地址")
    }
    // The second value is a kind, not the MIME type: true gives video, false gives image.
    return Pair(url, if (isVideo) "video" else "image")
}
