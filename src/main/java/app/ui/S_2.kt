package app.ui

import androidx.compose.runtime.Composable
import app.chat2.IncomingCall

/** The incoming-call screen: the first commit's CallTypeCard (who calls, voice or video, the reject and accept buttons). */
object S_2 {
    @Composable
    @JvmStatic
    fun a(call: IncomingCall, onAccept: () -> Unit, onReject: () -> Unit) = CallTypeCard(call, onAccept, onReject)
}
