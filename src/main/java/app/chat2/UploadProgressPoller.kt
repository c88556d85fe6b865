/*
 * Checks every 32 ms while the job is active, and stops once the placeholder's progress reaches
 * 0.999 or the placeholder is gone.
 */
package app.chat2

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class UploadProgressPoller(private val job: Job, private val repository: ChatViewModel, private val placeholderId: Int) {
    suspend fun invoke() {
        while (job.isActive) {
            if ((repository.messages.firstOrNull { it.id == placeholderId }?.uploadProgress ?: return) >= 0.999f) break
            delay(32)
        }
    }
}
