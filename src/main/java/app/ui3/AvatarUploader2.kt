/*
 * Launches a coroutine that loads the picked image into a file on the IO dispatcher, uploads it as
 * a file part through the auth API, and writes the returned url into urlState. successState is set
 * to false when loading gives no file, and again once the upload attempt ends.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.net.FileRequestBody
import app.net.MediaTypeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.avatarUploader2(
    context: Context,
    imageUri: Uri,
    successState: MutableState<Boolean>,
    urlState: MutableState<String>
) {
    launch {
        // A null file ends the coroutine early, so no upload is attempted and urlState keeps its
        // old value.
        val source = withContext(Dispatchers.IO, ImageUriLoader(null, context, imageUri) as suspend CoroutineScope.() -> java.io.File?) ?: run {
            successState.value = false
            return@launch
        }
        try {
            val mime = context.contentResolver.getType(imageUri) ?: "image/jpeg"
            val name = source.name
            val req = FileRequestBody(MediaTypeUtil.parse(mime), source, 1)
            val body = remap.Outlines.filePart(name, req)
            val res = SessionManager.getAuthApi().uploadFile(body, null)
            // A missing data field or missing url key gives an empty string.
            val url = (res.data as Map<*, *>?)?.get("url")?.toString().orEmpty()
            urlState.value = url.ifBlank { "" }
        } catch (e: Exception) {
            // A failed upload leaves no url.
            urlState.value = ""
        }
        successState.value = false
    }
}
