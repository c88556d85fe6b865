/*
 * Deletes the image_cache directory under the context's files directory, then runs
 * ClearImageCacheCoroutine on Dispatchers.Main, handing it the five state holders, the scope and
 * the context.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageCacheInitTask(private val context: android.content.Context, private val firstState: MutableState<Boolean>, private val secondState: MutableState<Boolean>, private val thirdState: MutableState<Boolean>, private val fourthState: MutableState<Boolean>, private val fifthState: MutableState<Boolean>, private val scope: CoroutineScope) {
    suspend fun run() {
        // Step 1: Delete the old image cache directory
        val cacheDir = java.io.File(context.getFilesDir(), "image_cache")
        // The Boolean returned by deleteRecursively is ignored, so a partial delete does not stop
        // the step below. This delete runs on the caller's dispatcher, before the switch to Main.
        cacheDir.deleteRecursively()

        // Step 2: Continue on the main dispatcher
        val mainDispatcher = Dispatchers.Main
        val task = ClearImageCacheCoroutine(null, firstState, secondState, thirdState, fourthState, fifthState, scope, context)
        withContext(mainDispatcher, task)
    }
}
