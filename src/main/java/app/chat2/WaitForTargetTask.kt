package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Waits for the upload progress of the pending message targetId to be shown full (or the
 * message gone) while its progress job runs; polls every 32 ms.
 */
class WaitForTargetTask(private val job: Job, private val viewModel: ChatViewModel, private val targetId: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (job.isActive) {
            val progress = viewModel.messages.firstOrNull { it.id == targetId }?.uploadProgress ?: return
            if (progress >= 0.999f) {
                return
            }
            delay(32)
        }
    }
}
