/*
 * Waits three seconds, then clears the view model's lastChatId. The ResetStatusAfterDelay class
 * wraps this function as a launchable coroutine block.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun resetStatusAfterDelay(repository: ChatViewModel) {
    delay(3000)
    repository.lastChatId = null
}

/** The class form of [resetStatusAfterDelay] that ProgressUpdateAction launches. */
class ResetStatusAfterDelay(private val repository: ChatViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resetStatusAfterDelay(repository)
}
