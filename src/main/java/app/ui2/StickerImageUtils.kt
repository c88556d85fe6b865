/*
 * Turns a picked image into a sticker file under the app's custom_stickers folder.
 * saveResizedImage shrinks the image to a long edge of at most 360 px and saves it as a JPEG.
 * Whenever that fails, it falls back to copyUriToFile, which copies the bytes unchanged.
 * listStickerFiles reads the same folder back, newest first.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * 保存自定义贴纸（缩小到 ~360px，压缩 JPG）
 */
fun saveResizedImage(context: Context, uri: Uri, dir: File = getStickerDir(context)): File? {
    return try {
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input, null, opts)
        }
        val w = opts.outWidth
        val h = opts.outHeight
        // Unreadable bounds, for example when the stream cannot be opened, lead to a plain copy;
        // that copy, like the one in the catch, always goes to getStickerDir rather than to dir.
        if (w <= 0 || h <= 0) {
            return copyUriToFile(context, uri)
        }
        val maxDim = kotlin.math.max(w, h)
        var sampleSize = 1
        // Doubles the sample size while halving still leaves at least 360 px: a 4000 px edge stops
        // at 8 and decodes to about 500 px, while a 500 px edge keeps 1.
        while ((maxDim / (sampleSize * 2)) >= 360) {
            sampleSize *= 2
        }
        val decodeOpts = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val bitmap = context.contentResolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input, null, decodeOpts)
        } ?: return copyUriToFile(context, uri)

        val longEdge = kotlin.math.max(bitmap.width, bitmap.height)
        // Scales exactly to 360 px on the long edge and never upscales: a 500 px edge gives scale
        // 0.72. Neither side falls below 1 px.
        val scale = (360f / longEdge).coerceAtMost(1f)
        val finalBitmap = if (scale < 1f) {
            val newW = (bitmap.width * scale).toInt().coerceAtLeast(1)
            val newH = (bitmap.height * scale).toInt().coerceAtLeast(1)
            Bitmap.createScaledBitmap(bitmap, newW, newH, true).also {
                // createScaledBitmap can return the source itself, and the source must not be
                // recycled in that case.
                if (it !== bitmap) bitmap.recycle()
            }
        } else {
            bitmap
        }
        if (!dir.exists()) dir.mkdirs()
        val outFile = File(dir, "sticker_${UUID.randomUUID()}.jpg")
        FileOutputStream(outFile).use { fos ->
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos)
        }
        finalBitmap.recycle()
        if (outFile.exists() && outFile.length() > 0) outFile else null
    } catch (e: Exception) {
        copyUriToFile(context, uri)
    }
}

/** 将 URI 内容复制到应用私有目录 */
fun copyUriToFile(context: Context, uri: Uri): File? {
    return try {
        val mime = context.contentResolver.getType(uri)
        val ext = when (mime) {
            "image/gif" -> "gif"
            "image/png" -> "png"
            "image/webp" -> "webp"
            else -> "jpg"
        }
        val dir = getStickerDir(context)
        val outFile = File(dir, "${UUID.randomUUID()}.$ext")
        try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(outFile).use { output ->
                    input.copyTo(output, bufferSize = 8192)
                }
            }
        } catch (e: Exception) {
            // A partial file is removed and the error rethrown, so the outer catch returns null.
            outFile.delete()
            throw e
        }
        if (outFile.exists() && outFile.length() > 0) outFile else null
    } catch (e: Exception) {
        null
    }
}

/** 获取自定义贴纸目录 */
fun getStickerDir(context: Context): File {
    val dir = File(context.filesDir, "custom_stickers")
    if (!dir.exists()) dir.mkdirs()
    return dir
}

/** 列出所有自定义贴纸文件 */
fun listStickerFiles(context: Context): List<File> {
    val imageExts = setOf("png", "jpg", "jpeg", "gif", "webp", "heic")
    // listFiles returns null on an I/O error, which gives an empty list.
    return getStickerDir(context).listFiles()?.filter { file ->
        file.isFile && file.extension.lowercase() in imageExts
    }?.sortedByDescending { it.lastModified() } ?: emptyList()
}
