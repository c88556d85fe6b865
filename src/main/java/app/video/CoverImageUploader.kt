/*
 * Copies the picked image to a file on the IO dispatcher, uploads it as a multipart JPEG, then
 * saves the returned URL on the video profile as an image cover. Outcomes reach the caller through
 * onMessage and coverState. savingState is reset to false in the finally block, so it is cleared
 * on success, on early return and after any exception.
 */
package app.video

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class CoverImageUploader(
    private val context: Context,
    private val imageUri: Uri,
    private val coverState: MutableState<String?>,
    private val savingState: MutableState<Boolean>,
    private val onMessage: (String) -> Unit
) {
    suspend fun upload() {
        try {
            val file = withContext(Dispatchers.IO) {
                (CoverImageCopier(null, context, imageUri) as suspend (kotlinx.coroutines.CoroutineScope) -> java.io.File)(this)
            }
            // A missing or zero-length file stops here, before any network call.
            if (!file.exists() || file.length() == 0L) {
                onMessage("图片读取失败")
                return
            }

            val uploadResponse = SessionManager.getAuthApi()
                .uploadFile("image/jpeg".toMediaType().let { file.asRequestBody(it) }.let { requestBody -> MultipartBody.Part.createFormData("file", file.name, requestBody) }, null)
            // A missing url key or a non-String value becomes null and is then treated as an
            // upload failure.
            val url = uploadResponse.data?.get("url") as? String

            // coverState changes only after both the upload and the profile update succeed, so it
            // never holds an unsaved URL.
            if (uploadResponse.success && !url.isNullOrBlank()) {
                val updateResponse = SessionManager.getAuthApi().updateVideoProfile(
                    mapOf("videoCoverUrl" to url, "videoCoverType" to "image")
                )
                if (updateResponse.success) {
                    coverState.value = url
                    onMessage("封面已更新")
                } else {
                    // The server's message is shown if there is one, otherwise a fixed text.
                    onMessage(updateResponse.message ?: "保存失败")
                }
            } else {
                onMessage("封面上传失败")
            }
        } catch (_: Exception) {
            onMessage("网络错误，请重试")
        } finally {
            savingState.value = false
        }
    }
}
