/*
 * Downloads a video from a URL into the shared Movies collection through MediaStore, then shows a
 * success or failure toast on the main thread. On Android Q and later the entry is created pending
 * in a Kestrel subfolder and is published after the copy.
 */
package app.ui3

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * 下载视频到相册
 */
internal suspend fun SaveVideoToGallery(url: String, context: Context) {
    try {
        val u = URL(url)
        val conn = u.openConnection()
        // Timeouts are in milliseconds: 30 s to connect and 120 s between reads.
        conn.connectTimeout = 30_000
        conn.readTimeout = 120_000
        // Only a ".mov" ending, in any case, gives QuickTime; any other URL is saved as mp4.
        val ext = if (url.endsWith(".mov", ignoreCase = true)) "mov" else "mp4"
        val fileName = "lumen_${System.currentTimeMillis()}.$ext"
        val mimeType = if (ext == "mov") "video/quicktime" else "video/mp4"
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Video.Media.MIME_TYPE, mimeType)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/Kestrel")
                put(MediaStore.Video.Media.IS_PENDING, 1)
            }
        }
        // If MediaStore refuses the insert, the function returns without showing a toast.
        val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return
        try {
            val stream = context.contentResolver.openOutputStream(uri)
            stream?.use { out ->
                conn.getInputStream().use { it.copyTo(out, 8192) }
            }
        } catch (e: Exception) {
            // The connection only opens in getInputStream, so network errors land here. The
            // half-written entry is removed, and the error then goes to the outer catch for the
            // failure toast.
            context.contentResolver.delete(uri, null, null)
            throw e
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.clear()
            // Clearing IS_PENDING makes the finished video visible to other apps.
            values.put(MediaStore.Video.Media.IS_PENDING, 0)
            context.contentResolver.update(uri, values, null, null)
        }
        withContext(Dispatchers.Main) {
            VideoSavedToast(context, null).invoke(this, null)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            app.ui2.SaveFailedToast(context, null).invoke(this, null)
        }
    }
}
