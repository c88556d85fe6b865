/*
 * Prepares an image for use as a sticker. Small JPEG and PNG files are kept as they are, and
 * others are resized into the cache. The chosen file is then copied to a new, uniquely named file
 * in the cache.
 */
package app.chat2

import android.content.Context
import android.net.Uri
import app.ui2.saveResizedImage
import java.io.File
import java.util.UUID

internal class StickerFileConverter(
    private val context: Context,
    private val file: File
) {
    suspend fun convert(): File {
        // Small JPEG/PNG files are used as they are, others are re-encoded.
        val preferred = if (file.exists() && file.length() > 0) {
            // Size limits are 80,000 bytes for JPEG and 400,000 for PNG. For example, a
            // 500,000-byte PNG goes through saveResizedImage.
            file.takeIf {
                (
                    it.length() <= 80_000 &&
                        it.extension.lowercase() in setOf("jpg", "jpeg")
                    ) ||
                    (
                        it.length() <= 400_000 &&
                            it.extension.lowercase() == "png"
                        )
            } ?: saveResizedImage(
                context = context,
                uri = Uri.fromFile(file),
                dir = context.cacheDir
            )
        } else null
        // A missing or empty file, or a null resize result, falls back to the input file.
        val candidate = preferred ?: file
        val outputExtension = candidate.extension.ifBlank { "jpg" }.lowercase()
        val outputFile = File(context.cacheDir, "sticker-${UUID.randomUUID()}.$outputExtension")
        // If the copy fails, the candidate itself is returned instead of the copy.
        return try {
            candidate.copyTo(outputFile)
            outputFile
        } catch (_: Exception) {
            candidate
        }
    }
}
