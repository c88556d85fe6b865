package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.FriendProfileScreens
import com.belleno.app.data.model.Friend

/**
 * The friend card's content on the friend's page (FriendProfileScreens.FriendProfileContent): the
 * chat with the loaded friend (onMessage), the voice and the video call (with the id, the shown name
 * and the avatar), each an IconTextItem of that page.
 */
class FriendSubscribeContent(
    private val friend: Friend?,
    private val onMessage: (Friend) -> Unit,
    private val onVoiceCall: (Int, String, String) -> Unit,
    private val userId: Int,
    private val name: String,
    private val avatar: String,
    private val onVideoCall: (Int, String, String) -> Unit,
) : (Any?, Any?, Any?) -> Unit {
    @Composable
    private fun action(icon: ImageVector, label: String, onClick: () -> Unit) =
        FriendProfileScreens.IconTextItem(icon, label, Modifier, onClick, currentComposer as S0.o_2, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val content: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth().padding(vertical = 14.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                action(Icons.Filled.Chat, "发消息") { friend?.let(onMessage) }
                action(Icons.Filled.Call, "语音通话") { onVoiceCall(userId, name, avatar) }
                action(Icons.Filled.Videocam, "视频通话") { onVideoCall(userId, name, avatar) }
            }
        }
        (content as Any as Function2<Composer, Int, Unit>).invoke(composer as Composer, 1)
    }
}
