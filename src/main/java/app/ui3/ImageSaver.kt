/*
 * Downloads an image from a URL, decodes it to a bitmap and stores it as a JPEG in the shared
 * images collection through MediaStore. save must run in a coroutine. It finishes by switching to
 * the main dispatcher to show a success or failure notice built from the app context.
 */
package app.ui3

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImageSaver(
    private val appContext: Context,
    private val imageUrl: String
) {
    suspend fun save() {
        try {
            // Download
            val connection = URL(imageUrl).openConnection()
            // Connect and read each time out after 10 seconds; a timeout throws and lands in the
            // catch branch below.
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            val inputStream = connection.getInputStream()
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

            // If BitmapFactory cannot decode the data, the method returns early and shows neither
            // notice.
            if (bitmap == null) return

            // Save to MediaStore
            val filename = "northwind_${System.currentTimeMillis()}.jpg"
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // From Android 10, the file goes under a subfolder of Pictures and is marked
                // pending, which hides it from other apps until the write finishes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Tidewater")
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
            }
            val uri = appContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw IllegalStateException("MediaStore entry could not be created")
            appContext.contentResolver.openOutputStream(uri)?.use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
            }
            // Clearing the pending flag after the stream closes makes the finished image
            // visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                appContext.contentResolver.update(uri, contentValues, null, null)
            }
            withContext(Dispatchers.Main, SaveSucceededNotice(appContext))
        } catch (_: Exception) {
            // Any exception during download, decoding or writing shows the failure notice instead.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, SaveFailureToast(appContext, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
