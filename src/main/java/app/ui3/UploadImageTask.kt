/*
 * Uploads one image from a content URI as a multipart file and appends the returned URL to
 * imageUrls, reporting failures through errorMessage. The image is first copied to a cache file,
 * and its MIME type comes from the content resolver. The uploading flag is set before any work and
 * cleared in finally, so it drops on every path, including exceptions.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.ui.uriToCacheFile
import com.belleno.app.R
import okhttp3.RequestBody.Companion.asRequestBody

class UploadImageTask(private val context: Context, private val uri: Uri, private val uploading: MutableState<Boolean>, private val errorMessage: MutableState<String?>, private val imageUrls: MutableState<List<String>>) {
    suspend fun invokeSuspend() {
        uploading.value = true
        try {
            val file = uriToCacheFile(context, uri)
            // If the copy fails, the task stops before any request is sent.
            if (file == null) {
                errorMessage.value = context.getString(R.string.read_image_failed)
            } else {
                // This fallback is used when the resolver has no type for the URI.
                val mime = context.contentResolver.getType(uri) ?: "image/jpeg"
                val mediaType = app.account.ui.J3_2.b(mime)
                val reqBody = file.asRequestBody(mediaType)
                val multipart = remap.Outlines.filePart(file.name, reqBody)
                val resp = SessionManager.getAuthApi().uploadFile(multipart, null)
                if (resp.success && resp.data != null) {
                    // The data is expected to be a map with a "url" key. A missing key or a blank
                    // value leads to upload_no_url.
                    val url = (resp.data as Map<*, *>)["url"]?.toString()
                    if (!url.isNullOrBlank()) {
                        // A new list is assigned so the state sees a changed value. For example,
                        // [a] + b gives [a, b].
                        imageUrls.value = imageUrls.value + url
                    } else {
                        errorMessage.value = context.getString(R.string.upload_no_url)
                    }
                } else {
                    // The server's own message is shown when one is present.
                    errorMessage.value = resp.message ?: context.getString(R.string.upload_failed)
                }
            }
        } catch (e: Exception) {
            errorMessage.value = context.getString(R.string.upload_failed_message)
        } finally {
            uploading.value = false
        }
    }
}
