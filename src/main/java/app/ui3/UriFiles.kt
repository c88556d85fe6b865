package app.ui3

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Copies the picked image or video behind [uri] into the cache directory for upload (PublishMoment2);
 * null when it can't be read. The extension follows the resolver's MIME type, jpg when unknown.
 */
fun uriToFile(context: Context, uri: Uri): File? = try {
    context.contentResolver.openInputStream(uri)?.use { input ->
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpg"
        val out = File(context.cacheDir, "moment_${System.nanoTime()}.$ext")
        out.outputStream().use { input.copyTo(it) }
        out
    }
} catch (e: Exception) {
    null
}
