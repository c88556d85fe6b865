/*
 * Runs ImageDownloadSaveTask with the given context and url on the IO dispatcher, suspending until
 * it returns.
 */
package app.ui3

import android.content.Context
import app.ui2.ImageDownloadSaveTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContextTaskCoroutine(
    context: Context,
    url: String?
) {
    withContext(Dispatchers.IO) { ImageDownloadSaveTask(context, url.orEmpty()).run() }
}
