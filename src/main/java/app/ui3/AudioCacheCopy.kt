package app.ui3

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Copies the picked audio behind [uri] into the cache directory for upload (AudioUploadCoroutine);
 * null when it can't be read. The extension follows the resolver's MIME type, mp3 when unknown.
 */
fun copyAudioToCache(context: Context, uri: Uri): File? = try {
    context.contentResolver.openInputStream(uri)?.use { input ->
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "mp3"
        val out = File(context.cacheDir, "audio_${System.currentTimeMillis()}.$ext")
        out.outputStream().use { input.copyTo(it) }
        out
    }
} catch (e: Exception) {
    null
}
