/*
 * Uploads a picked image as an avatar, appends the returned URL to a shared avatar list, and
 * clears a shared loading flag when done. invoke gets a File from CopyUriToCacheFile on the IO
 * dispatcher, then sends it as a multipart part through the auth API and reads a url from the
 * response map.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

class AvatarUploader(
    private val context: Context,
    private val uri: Uri,
    private val loadingState: MutableState<Boolean>,
    private val avatarsState: MutableState<List<String>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val file: File? = withContext(Dispatchers.IO, CopyUriToCacheFile(null, context, uri) as suspend CoroutineScope.() -> File?)
        // A null file ends the run at once, with the loading flag cleared and no upload made.
        if (file == null) {
            loadingState.value = false
            return
        }
        try {
            // Falls back to image/jpeg when the resolver reports no type for the uri.
            val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
            val part = remap.Outlines.filePart(
                file.name,
                file.asRequestBody(mimeType.toMediaType())
            )
            val response = SessionManager.getAuthApi().uploadFile(part, null)
            // Example: data {"url": "a.png"} appends "a.png"; a missing or blank url adds nothing.
            val url = (response.data as Map<*, *>?)?.get("url")?.toString()?.takeIf { !it.isBlank() }
            if (url != null) {
                avatarsState.value = avatarsState.value + url
            }
        } catch (e: Exception) {
            // Cancellation shows no toast but still falls through to clear the loading flag.
            if (e !is CancellationException) {
                Toast.makeText(context, "头像上传失败", Toast.LENGTH_SHORT).show()
            }
        }
        loadingState.value = false
    }
}
