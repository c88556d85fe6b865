/*
 * Uploads the image at uri and appends the returned URL to imagesState. The copy, the part
 * building and the upload can each fail, and every one of those failures still ends with
 * uploadingState false. ImageCopyTask copies the content into a File on Dispatchers.IO. The file
 * is wrapped as a multipart part typed by the resolver's MIME type and sent through the
 * authenticated API's uploadFile.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.account.ui.MediaTypes
import app.api.SessionManager
import app.net.FileRequestBody as FileBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ImageUploadAction(
    private val context: Context,
    private val uri: Uri,
    private val uploadingState: MutableState<Boolean>,
    private val imagesState: MutableState<List<String>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val copied: File? = withContext(Dispatchers.IO, ImageCopyTask(null, context, uri) as suspend CoroutineScope.() -> File?)
        if (copied == null) {
            uploadingState.value = false
            return
        }

        val body = try {
            // Falls back to image/jpeg when the resolver reports no type for the uri.
            val mime = context.getContentResolver().getType(uri) ?: "image/jpeg"
            val fileBody = FileBody(MediaTypes.parse(mime), copied, 1)
            remap.Outlines.filePart(copied.getName(), fileBody)
        } catch (e: Exception) {
            uploadingState.value = false
            return
        }

        val url = try {
            val api = SessionManager.getAuthApi()
            val response = api.uploadFile(body, null)
            val dataMap = response.data
            // A null data map, a missing url key or a blank value all give null, as does any
            // thrown exception, and each leaves the image list unchanged.
            dataMap?.get("url")?.toString()?.takeIf { !it.isBlank() }
        } catch (e: Exception) {
            null
        }

        if (url != null) {
            val current = imagesState.value
            // List plus builds a new list, so the state is assigned a distinct value instead of
            // being mutated in place.
            imagesState.value = current + url
        }

        uploadingState.value = false
    }
}
