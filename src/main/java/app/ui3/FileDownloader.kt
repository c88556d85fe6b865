/*
 * Downloads a file on the IO dispatcher, records it in downloadedFile and hands it to
 * openWithExternalApp. Any exception from the download or the open step is turned into an error
 * text, and the downloading flag is cleared on both paths.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.openWithExternalApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class FileDownloader(
        private val context: Context,
        private val url: String,
        private val fileName: String,
        private val fileState: MutableState<Any?>,
        private val downloadedFile: MutableState<File?>,
        private val downloadingState: MutableState<Boolean>,
        private val fileTag: String,
        private val errorState: MutableState<String?>
) {
    suspend operator fun invoke() {
        try {
            val file = withContext(Dispatchers.IO, PreviewFileDownloader(context, url, fileName, fileState, null) as suspend kotlinx.coroutines.CoroutineScope.() -> File)
            downloadedFile.value = file
            // Cleared before opening, so a failure in openWithExternalApp reaches the catch with
            // the flag already false.
            downloadingState.value = false
            openWithExternalApp(fileTag, context, errorState, file)
        } catch (e: Exception) {
            errorState.value = "下载失败: ${e.message}"
            downloadingState.value = false
        }
    }
}
