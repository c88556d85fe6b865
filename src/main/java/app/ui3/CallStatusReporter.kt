/*
 * Turns a finished video call into a status message for the chat, then closes the call screen
 * after two seconds; statuses other than rejected and ended do nothing.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import app.chat2.ChatViewModel
import kotlinx.coroutines.delay

private suspend fun CallStatusReporter(status: String, callTracker: ChatViewModel, chatId: Int, status2: Int, dismises: () -> Unit, state: MutableIntState) {
    if (status == "rejected") {
        callTracker.sendCallStatusMessage(
            chatId = chatId,
            callType = "video",
            callStatus = "rejected",
            callRoomId = status2,
            callDuration = 0
        )
        delay(2000)
        dismises()
    } else if (status == "ended") {
        // The counter is read as the call duration: any positive value reports connected and zero
        // or less reports cancelled, e.g. 42 gives connected with duration 42.
        val finalStatus = if (state.intValue > 0) "connected" else "cancelled"
        val finalDuration = state.intValue
        callTracker.sendCallStatusMessage(
            chatId = chatId,
            callType = "video",
            callStatus = finalStatus,
            callRoomId = status2,
            callDuration = finalDuration
        )
        delay(2000)
        dismises()
    }
}
