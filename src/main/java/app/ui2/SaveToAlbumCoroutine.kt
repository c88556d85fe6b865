/*
 * Runs the image download-and-save task on the IO dispatcher, then shows a short toast back on the
 * calling dispatcher. If the task throws, no toast is shown.
 */
package app.ui2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveToAlbumCoroutine(context: Context, message: String) {
    withContext(Dispatchers.IO) { ImageDownloadSaveTask(context, message).run() }
    android.widget.Toast.makeText(context, "已保存到相册", android.widget.Toast.LENGTH_SHORT).show()
}
