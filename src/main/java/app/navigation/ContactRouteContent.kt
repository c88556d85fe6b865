/*
 * Renders a call screen for a contact destination. It reads the contact id, name, avatar and
 * incoming flag from the back-stack entry's arguments, with missing values falling back to 0, an
 * empty string or false. It then uses variant to choose the video or voice screen, passing both
 * view models and a navigation callback built from the controller.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.chat2.CallViewModel
import app.chat2.ChatViewModel
import app.dispatch.NavCallbackFactory
import app.ui.VideoCallContent
import app.ui.VoiceCallScreen

/** 通讯录目的地内容，只负责从 backstack 读取参数并渲染页面 */
class ContactRouteContent(
    private val dataSource: CallViewModel,
    private val screenState: ChatViewModel,
    private val navigator: NavController,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val args = entry.arguments
        val contactId = args?.getInt("contactId") ?: 0
        // Navigation has decoded the name and avatar once already; the call routes percent-encode them.
        val contactName = args?.getString("contactName") ?: ""
        // The literal "none" means no avatar and becomes an empty string.
        val contactAvatar = (args?.getString("contactAvatar") ?: "").let {
            if (it == "none") "" else it
        }
        val isIncoming = args?.getBoolean("isIncoming") ?: false
        when (variant) {
            // Variant 0 shows video and does not receive the avatar read above. remember keyed on
            // navigator keeps one NavCallbackFactory across recompositions until the controller
            // changes. Any other variant renders the voice screen with a factory built with 28.
            0 -> VideoCallContent(contactName, "", contactId, isIncoming, dataSource, screenState, remember(navigator) { NavCallbackFactory(navigator, 25) })
            else -> VoiceCallScreen.Content(contactName = contactName, contactAvatar = contactAvatar, contactId = contactId, isIncoming = isIncoming, dataSource = dataSource, screenState = screenState, nav = remember(navigator) { NavCallbackFactory(navigator, 28) })
        }
    }
}
