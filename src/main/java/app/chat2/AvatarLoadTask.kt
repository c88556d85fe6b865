/*
 * Prefetches one avatar image with the given Coil loader while holding a semaphore permit, which
 * limits how many loads run at once, then reports avatar progress from an atomic counter and a
 * total that are passed in.
 */
package app.chat2

import android.content.Context
import app.ui2.PlaceholderImages
import coil.ImageLoader
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import java.util.concurrent.atomic.AtomicInteger

class AvatarLoadTask(
    private val dataSource: Semaphore,
    private val progressListener: ConversationCacheViewModel,
    private val completedCount: AtomicInteger,
    private val totalCount: Int,
    private val appContext: Context,
    private val url: String,
    private val loader: ImageLoader,
) {
    suspend fun load() {
        dataSource.withPermit {
            try {
                PlaceholderImages.buildImageRequest(appContext, url)?.let { request ->
                    loader.execute(request)
                }
            } catch (_: Exception) {
            }
        }
        // This runs even when the load failed or no request was built, so the fraction reaches 1
        // once every task has finished, e.g. 3 of 4 gives 0.75.
        val completed = completedCount.incrementAndGet()
        if (totalCount > 0) {
            progressListener.updateProgress(
                ProgressSource.AVATARS,
                completed.toFloat() / totalCount.toFloat()
            )
        }
    }
}
