/*
 * Copies the content behind a Uri into a new file in the app cache directory, so later code can
 * treat it as a plain File. Any exception during opening or copying yields null.
 */
package app.chat2

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream

class CopyAvatarToCache(private val host: AuthViewModel, private val context: Context, private val uri: Uri) {

    fun copyToCache(): File? {
        return try {
            val inputStream = context.contentResolver.openInputStream(uri) ?: return null
            // Falls back to jpg when the resolver reports no type or the type maps to no known
            // extension.
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpg"
            // The millisecond timestamp keeps repeated picks from reusing one file name.
            val tempFile = File(context.cacheDir, "reg_avatar_${System.currentTimeMillis()}.$extension")
            // `use` closes both streams even when the copy throws.
            inputStream.use { input -> FileOutputStream(tempFile).use { output -> input.copyTo(output, bufferSize = 8 * 1024) } }
            tempFile
        } catch (_: Exception) {
            null
        }
    }

}
