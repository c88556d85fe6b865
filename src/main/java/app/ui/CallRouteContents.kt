package app.ui

import androidx.compose.runtime.Composable
import app.chat2.CallViewModel
import app.chat2.ChatViewModel

/**
 * The voice call route's content, as app/navigation/ContactRouteContent.kt calls it: the voice call
 * screen for the contact; an incoming call (answered already) doesn't start a call of its own;
 * [nav] runs when the call has ended.
 */
object VoiceCallScreen {
    @Composable
    fun Content(
        contactName: String,
        contactAvatar: String,
        contactId: Int,
        isIncoming: Boolean,
        dataSource: CallViewModel,
        screenState: ChatViewModel,
        nav: () -> Unit,
    ) {
        dataSource.requestedCallType = "voice"
        VoiceCallScreen(contactName, contactAvatar, contactId, !isIncoming, dataSource, screenState, nav)
    }
}
