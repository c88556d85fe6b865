/*
 * Loads a bitmap from a URI off the main thread: load runs the loader on the IO dispatcher, then
 * writes its result, null included, into the Compose state on the caller's context.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val resultState: MutableState<Bitmap?>
) {

    suspend fun load() {
        resultState.value = withContext(Dispatchers.IO) {
            UriBitmapLoader(null, context, uri).invokeSuspend(Unit) as Bitmap?
        }
    }
}
