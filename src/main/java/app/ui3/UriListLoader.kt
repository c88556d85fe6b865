/*
 * Copies a picked content URI into app storage on the IO dispatcher, then republishes the sticker
 * file list to state.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui2.copyUriToFile
import app.ui2.listStickerFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class UriListLoader(
    private val context: Context,
    private val uri: Uri,
    private val items: MutableState<List<File>>
) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            try {
                copyUriToFile(context, uri)
            } catch (_: Exception) {
            }
        }
        // Runs even when the copy threw, so the list shows whatever files are present.
        items.value = listStickerFiles(context)
    }
}
