/*
 * Animates a message's upload progress towards the latest flow value, replacing the message in the
 * view model's list with an updated copy about every 32 ms until the scope ends, the message is
 * gone or has no upload progress, or progress reaches 1.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive

class UploadProgressAnimator(
    private val progressFlow: MutableStateFlow<Float>,
    private val viewModel: ChatViewModel,
    private val messageId: Int,
) {
    suspend fun animate(scope: CoroutineScope) {
        var displayedProgress = 0f
        while (scope.isActive) {
            val target = progressFlow.value
            // Ease towards the target, snapping to it once close enough
            displayedProgress += (target - displayedProgress) * 0.08f
            // Each step closes 8% of the gap, e.g. moving from 0 towards 0.5 gives 0.04. A target
            // below the displayed value gives a negative difference, so the value snaps to the
            // target at once.
            if (target - displayedProgress < 0.004f) {
                displayedProgress = target
            }
            val idx = viewModel.messages.indexOfFirst { it.id == messageId }
            if (idx < 0) {
                break
            }
            val message = viewModel.messages[idx]
            if (message.uploadProgress == null) {
                break
            }
            viewModel.messages[idx] = message.copy(uploadProgress = displayedProgress)
            if (displayedProgress >= 1f) {
                break
            }
            delay(32L)
        }
    }
}
