/*
 * Reads the image at the Uri, rotates it upright from its EXIF orientation, shrinks it so the
 * longer side is at most 720 px, and writes it to the cache directory as an 80-quality JPEG. It
 * then uploads that file as a multipart part named "file" and returns the "url" entry of the
 * response data. Failures at any stage surface as an Exception with a message: reading, decoding,
 * an unsuccessful response or a missing url.
 */
package app.ui3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import app.api.SessionManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

/**
 * 读取人脸照片，按 EXIF 旋转并压缩后以 Multipart 上传，返回图片 URL。
 */
internal class FaceImageUploader(
    private val context: Context,
    private val uri: Uri
) {
    suspend fun upload(): String {
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw Exception("无法读取图片")
        // The bytes are read once so the same buffer can feed both the bitmap decoder and the EXIF
        // reader; a stream can be consumed only once.
        val originalBytes = inputStream.use { it.readBytes() }
        var bitmap = BitmapFactory.decodeByteArray(originalBytes, 0, originalBytes.size)
            ?: throw Exception("无法解码人脸照片")

        // EXIF 旋转
        val rotation = try {
            // If the EXIF data cannot be parsed, rotation falls back to 0, so the image is
            // uploaded as decoded.
            val exif = ExifInterface(ByteArrayInputStream(originalBytes))
            when (exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (_: Exception) { 0f }

        if (rotation != 0f) {
            val matrix = Matrix().apply { postRotate(rotation) }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        // 压缩：最长边 720px，JPEG 80%
        val maxSide = max(bitmap.width, bitmap.height)
        if (maxSide > 720) {
            // Example: 1080x1920 gives a scale of 0.375 and a 405x720 result. coerceAtLeast(1)
            // keeps a very thin image from reaching zero width or height.
            val scale = 720f / maxSide
            val w = (bitmap.width * scale).toInt().coerceAtLeast(1)
            val h = (bitmap.height * scale).toInt().coerceAtLeast(1)
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true)
        }

        // The finally block deletes this file whether the upload returns or throws.
        val tempFile = File(context.cacheDir, "face_${System.currentTimeMillis()}.jpg")
        try {
        FileOutputStream(tempFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }

        val requestBody = tempFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", "face_${tempFile.name}", requestBody)
        val response = SessionManager.getAuthApi().uploadFile(body, null)
        if (response.success == true && response.data != null) {
            return (response.data as Map<*, *>)["url"]?.toString() ?: throw Exception("上传返回空 URL")
        }
        throw Exception(response.message ?: "上传失败")
        } finally {
            tempFile.delete()
        }
    }
}
