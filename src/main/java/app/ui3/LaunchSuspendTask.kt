/*
 * Runs SaveVideoToGallery on the IO dispatcher and suspends the caller until it finishes.
 */
package app.ui3

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LaunchSuspendTask(
    context: Context,
    videoUrl: String
) {
    withContext(Dispatchers.IO) {
        SaveVideoToGallery(videoUrl, context)
    }
}
