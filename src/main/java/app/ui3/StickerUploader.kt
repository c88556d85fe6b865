/*
 * Copies the image behind the Uri into a timestamped cache file, sends it as a multipart part
 * named file, and reads the URL back from the response data.
 */
package app.ui3

import app.api.SessionManager
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 上传贴纸图片并返回 URL；无法读取图片或未返回 URL 时返回 null。
 */
class StickerUploader(
    private val context: android.content.Context,
    private val uri: android.net.Uri
) {
    suspend fun upload(): String? {
        // If the provider gives no stream, the method returns null before any temp file exists, so
        // nothing needs deleting.
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        val tempFile = java.io.File(context.cacheDir, "sticker_${System.currentTimeMillis()}.jpg")
        try {
            FileOutputStream(tempFile).use { output -> inputStream.use { input -> input.copyTo(output, 8192) } }
            // The provider's MIME type goes on the part, falling back to JPEG; the file name keeps
            // its .jpg suffix either way.
            val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
            val requestBody = tempFile.asRequestBody(mimeType.toMediaType())
            val part = MultipartBody.Part.createFormData("file", tempFile.name, requestBody)
            val response = SessionManager.getAuthApi().uploadFile(part, null)
            // A missing or blank url yields null.
            return response.data?.get("url")?.toString()?.takeIf { it.isNotBlank() }
        } finally {
            // Deletes the temp file whether the upload returned or threw; exceptions still reach
            // the caller.
            tempFile.delete()
        }
    }
}
