/*
 * Keeps user-added sticker images as files in a private custom_stickers folder and prevents exact
 * duplicates by SHA-256 hash. addSticker checks the 300-file limit, turns the bitmap into a
 * centre-cropped PNG of at most 360 px, and compares its hash with existingHashes before writing.
 * Hashes are cached in memory by file name, so each file is read at most once per process after a
 * successful hash. Optional titles live in one SharedPreferences file keyed by sticker file name,
 * and uploadSpares sends up to 12 files whose hash is not a key in another preferences file.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import app.net.MultipartPart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.UUID

object StickerStore {
    /**
     * Process-lifetime cache of file name to hex hash, filled by existingHashes and addSticker; it
     * is never pruned, so entries for deleted files remain.
     */
    val hashByFileName: MutableMap<String, String> = LinkedHashMap()

    fun listStickerFiles(context: Context): List<File> {
        val filename = "custom_stickers"
        // Extensions are compared after lowercasing, so "PNG" and "Jpg" files are included too.
        val names = setOf("png", "jpg", "jpeg", "gif", "webp")
        val dir = File(context.getFilesDir(), filename)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val arrayList = ArrayList<File>()

        // listFiles returns null on an I/O error, in which case no stickers are reported.
        val dirFiles = dir.listFiles() ?: return emptyList()
        for (file in dirFiles) {
            if (!file.isFile()) continue
            val extension = file.extension.lowercase()
            if (names.contains(extension)) {
                arrayList.add(file)
            }
        }
        return arrayList.sortedWith(IndexedComparator(2))
    }

    fun existingHashes(context: Context): Set<String> {
        val result: MutableList<String> = ArrayList()
        val files = listStickerFiles(context)
        for (file in files) {
            var cached: String? = hashByFileName[file.getName()]
            if (cached == null) {
                // A read or hash failure is not cached, so that file is tried again on the next
                // call and is simply left out of this result.
                cached = runCatching { sha256Hex(file.readBytes()) }.getOrNull()
                if (cached != null) {
                    hashByFileName[file.getName()] = cached
                }
            }

            if (cached != null) {
                result.add(cached)
            }
        }
        return result.toSet()
    }

    fun toSquarePng(bitmap: Bitmap): ByteArray? {
        var source = bitmap
        return try {
            // Hardware bitmaps are copied to a software ARGB_8888 bitmap first, because their
            // pixels cannot be read directly for cropping.
            if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                source = bitmap.copy(Bitmap.Config.ARGB_8888, false)
            }
            val size = minOf(source.getWidth(), source.getHeight())
            if (size <= 0) return null
            // Crops the centred square: an 800x600 image gives size 600, x 100 and y 0, and is
            // then scaled down to 360; a 300x500 image gives x 0 and y 100 and is not scaled.
            val x = (source.getWidth() - size) / 2
            val y = (source.getHeight() - size) / 2
            val square = Bitmap.createBitmap(source, x, y, size, size)
            val targetSize = minOf(size, 360)
            val scaled = if (targetSize != size) {
                Bitmap.createScaledBitmap(square, targetSize, targetSize, true)
            } else square
            ByteArrayOutputStream().also { scaled.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun addSticker(context: Context, sourceBitmap: Bitmap, title: String?): StickerAddResult {
        // The limit counts every image file in the folder, including ones not added through this
        // method.
        if (listStickerFiles(context).size >= 300) return StickerAddResult.FULL
        val png = toSquarePng(sourceBitmap) ?: return StickerAddResult.FAILED
        val hash = sha256Hex(png)
        // The hash is taken over the encoded PNG bytes, so it matches files written here; other
        // files in the folder are hashed as their raw bytes.
        if (hash in existingHashes(context)) return StickerAddResult.DUPLICATE
        val dirName = "custom_stickers"
        val file = File(context.getFilesDir(), dirName)
        if (!file.exists()) {
            file.mkdirs()
        }
        val target = File(file, "sticker_${UUID.randomUUID()}.png")
        try {
            FileOutputStream(target).use { fos ->
                fos.write(png)
            }
            // Caching the new hash lets the next duplicate check skip re-reading this file.
            hashByFileName[target.getName()] = hash
            if (title != null) {
                // Titles are trimmed and cut to 20 characters; an empty result stores nothing, so
                // the sticker has no title.
                val cleaned = title.trim().take(20)
                if (cleaned.length > 0) {
                    context.getSharedPreferences("youzi_sticker_titles", 0).edit().putString(target.getName(), cleaned).apply()
                }
            }
            return StickerAddResult.ADDED
        } catch (e: Exception) {
            return StickerAddResult.FAILED
        }
    }

    fun getStickerTitle(context: Context, file: File): String? {
        val titles = context.getSharedPreferences("youzi_sticker_titles", 0)
        val value = titles.getString(file.getName(), null)
        if (value == null) return null
        // A stored blank title is treated the same as no title.
        return if (value.isBlank()) null else value
    }

    suspend fun uploadSpares(context: Context, files: List<File>) {
        val sp = context.getSharedPreferences("youzi_sticker_spares", 0)
        // Only the first 12 files in the given order are considered on each call.
        for (file in files.take(12)) {
            try {
                val bytes: ByteArray = withContext(Dispatchers.IO) { file.readBytes() }
                val hash = sha256Hex(bytes)
                // Images whose hash is already recorded are skipped
                if (hash in sp) continue

                val rawExtension = file.extension
                val extension = (if (rawExtension.isBlank()) "png" else rawExtension).lowercase()
                // Any extension other than png is sent as image/jpeg.
                val mime = if (extension == "png") "image/png" else "image/jpeg"
                val media = MultipartPart.mediaType(mime)
                val body = bytes.toRequestBody(media, 0, bytes.size)
                val filePart = remap.Outlines.filePart("sticker-spare-${UUID.randomUUID()}.$extension", body)
                // Exceptions are swallowed for each file, so one failed read or upload does not
                // stop the rest of the batch.
                withContext(Dispatchers.IO) { fetchDataCoroutine2(filePart) }
            } catch (ignore: Exception) {
            }
        }
    }

    fun sha256Hex(bytes: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        // Each byte becomes two lowercase hex digits, giving a 64-character string.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
