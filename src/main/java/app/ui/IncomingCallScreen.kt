package app.ui

import androidx.compose.runtime.Composable
import app.chat2.IncomingCall

/** The incoming-call screen: CallTypeCard (who calls, voice or video, the reject and accept buttons; written from ActionBarContent). */
object IncomingCallScreen {
    @Composable
    @JvmStatic
    fun a(call: IncomingCall, onAccept: () -> Unit, onReject: () -> Unit) = CallTypeCard(call, onAccept, onReject)
}
