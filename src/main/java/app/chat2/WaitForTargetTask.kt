package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Waits for the upload progress of the pending message targetId to be shown full (or the
 * message gone) while its progress job runs: UploadProgressPoller.
 */
class WaitForTargetTask(private val job: Job, private val viewModel: ChatViewModel, private val targetId: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UploadProgressPoller(job, viewModel, targetId).invoke()
}
