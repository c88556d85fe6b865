/*
 * Writes a QR image into the device's shared images collection as a PNG and reports the outcome as
 * a status string. The bitmap is compressed into a new MediaStore entry. Any exception becomes a
 * failure message that includes its text.
 */
package app.ui3

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveQrToGalleryTask(
    private val context: Context,
    private val qrSource: ImageBitmap,
    private val statusLiveData: MutableState<String>
) {
    suspend fun run() {
        val resultMessage = try {
            val bitmap = qrSource.asAndroidBitmap()
            // The millisecond timestamp keeps the file names of repeated saves distinct.
            val fileName = "xiyu_download_qr_${System.currentTimeMillis()}.png"
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                // `RELATIVE_PATH` exists only from Android Q, so older versions rely on the
                // collection's default location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }
            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
            )
            // A null URI means the insert failed, and the plain failure message is chosen.
            if (uri != null) {
                context.contentResolver.openOutputStream(uri)?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
                "✅ 已保存到相册"
            } else {
                "保存失败，请重试"
            }
        } catch (e: Exception) {
            "保存失败：${e.message}"
        }
        // The status state is written on the main dispatcher, whichever dispatcher ran the save.
        withContext(Dispatchers.Main) {
            statusLiveData.value = resultMessage
        }
    }
}
