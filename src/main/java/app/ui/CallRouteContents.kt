package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
        // The screen ends itself on an "ended" status (and doesn't reset it): a call that ended
        // before must not close the next call's screen.
        remember(dataSource) {
            if (dataSource.getStatus() == "ended" || dataSource.getStatus() == "rejected") dataSource.resetCall()
        }
        VoiceCallScreen(contactName, contactAvatar, contactId, !isIncoming, dataSource, screenState, nav)
    }
}
