/*
 * Downloads an image from a URL and inserts it into the device image collection through
 * MediaStore. It then shows a success toast on the main thread. Any exception during download,
 * insert or write is caught by the single catch, which shows the failure toast instead.
 */
package app.ui2

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

class ImageDownloadSaveTask(
    private val context: Context,
    private val url: String
) {
    suspend fun run() {
        try {
            // The whole response body is read into memory. Connecting may take up to 15 s, and
            // each read may wait up to 30 s.
            val imageBytes = URL(url).openConnection().apply {
                connectTimeout = 15000
                readTimeout = 30000
            }.getInputStream().use { it.readBytes() }

            // The type comes only from how the URL ends, ignoring case. For example, ".../a.PNG"
            // gives png, but a URL with a query string after ".png" falls back to jpg.
            val ext = when {
                url.endsWith(".png", ignoreCase = true) -> "png"
                url.endsWith(".webp", ignoreCase = true) -> "webp"
                else -> "jpg"
            }
            val mime = when (ext) {
                "png" -> "image/png"
                "webp" -> "image/webp"
                else -> "image/jpeg"
            }

            val values = ContentValues().apply {
                // The millisecond timestamp varies the file name from one save to the next.
                put("_display_name", "sampleapp_${System.currentTimeMillis()}.$ext")
                put("mime_type", mime)
                // relative_path is a MediaStore column from Android 10 (Q) onward. On older
                // versions the image goes to the default location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put("relative_path", Environment.DIRECTORY_PICTURES + "/柚子")
                }
            }
            val sysUri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )

            // If insert returns null, or no stream can be opened, an exception is raised and the
            // catch reports it as a failure.
            val out = sysUri?.let { context.contentResolver.openOutputStream(it) }
                ?: error("Could not open an output stream for the image")
            out.use { s -> s.write(imageBytes) }

            withContext(Dispatchers.Main) {
                ImageSavedToast(context, null).invoke(this, null)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                SaveFailedToast(context, null).invoke(this, null)
            }
        }
    }
}
