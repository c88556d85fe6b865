/*
 * Reports a voice call's outcome as a chat message for the statuses rejected and ended, waits two
 * seconds, then calls onFinished; any other status does nothing.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import app.chat2.ChatViewModel
import kotlinx.coroutines.delay

suspend fun CallStatusReporter2(
    status: String,
    viewModel: ChatViewModel,
    channelRef: Int,
    duration: Int,
    onFinished: () -> Unit,
    currentState: MutableIntState
) {
    when {
        status == "rejected" -> {
            viewModel.sendCallStatusMessage(channelRef, "voice", "rejected", duration, 0)
            delay(2000)
            onFinished()
        }
        status == "ended" -> {
            val outcome = when {
                // A positive currentState marks the call as connected, so 0 gives cancelled; that
                // value is also sent as the last argument.
                currentState.intValue > 0 -> "connected"
                else -> "cancelled"
            }
            viewModel.sendCallStatusMessage(channelRef, "voice", outcome, duration, currentState.intValue)
            delay(2000)
            onFinished()
        }
    }
}
