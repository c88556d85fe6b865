/*
 * Turns a picked content Uri into a local file on the IO dispatcher, works out a display name,
 * decides whether to send it as a video, and passes the result to sendFileMessage on the view
 * model. If the file cannot be resolved (null), the save ends quietly. Any exception along the way
 * is printed, not thrown.
 */
package app.chat2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MediaSaver(
    private val mediaType: String,
    private val viewModel: ChatViewModel,
    private val context: Context,
    private val uri: Uri,
    private val chatType: String,
    private val chatId: Int,
    private val isRemote: Boolean,
    private val isSecret: Boolean
) {
    suspend fun save() {
        try {
        val file = withContext(
            Dispatchers.IO,
            FileResolveAction(mediaType, isSecret, viewModel, context, uri, null) as suspend CoroutineScope.() -> File?
        ) ?: return
        // The display name is looked up only for files and videos. A failed query, a missing
        // column or an empty cursor all give null.
        val originalName = if (mediaType == "file" || mediaType == "video") {
            try {
                context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
            } catch (_: Exception) {
                null
            }
        } else null
        // A generic file counts as a video when its reported MIME type starts with video/, or when
        // O0_2.M returns true for its name (an empty name if none is known).
        val isVideo = mediaType == "video" || (
            mediaType == "file" &&
                (
                    context.contentResolver.getType(uri)?.startsWith("video/") == true ||
                        com.xiaomi.push.service.O0_2.M(originalName ?: "")
                    )
            )
        val effectiveMediaType = if (isVideo) "video" else mediaType
        val effectiveFileName = if (isVideo) {
            // A blank or missing name falls back to the base name "video".
            val base = originalName?.takeIf { it.isNotBlank() } ?: "video"
            if (com.xiaomi.push.service.O0_2.M(base)) {
                base
            } else {
                // Keeps the cached file's extension only if it is mp4, mov, m4v or 3gp (MOV
                // becomes mov). Any other extension is replaced, so "clip" from a .webm file
                // becomes clip.mp4.
                val ext = file.extension.lowercase().takeIf { it in setOf("mp4", "mov", "m4v", "3gp") } ?: "mp4"
                "$base.$ext"
            }
        } else originalName
        viewModel.sendFileMessage(context, chatType, chatId, file, effectiveMediaType, fileName = effectiveFileName, isSecret = isRemote)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
