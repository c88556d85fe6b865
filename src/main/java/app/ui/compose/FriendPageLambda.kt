package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.TextFunctions
import app.ui.blockIcon
import app.ui3.FriendPermissionToggle
import com.belleno.app.data.model.FriendPermissions

/**
 * Written from its calls in TextFunctions.FriendPermissionsContent (a card's content, compiled form): kind 15 the
 * chat card's rows (chat, voice call, video call), kind 16 the moments card's (hide my moments, hide theirs, and the
 * blacklist, highlighted). Each row is TextFunctions.PermissionItem over the page's one permissions state; its
 * switch flips that flag through FriendPermissionToggle (kinds 5-10), and the page's 保存 sends them all.
 */
class FriendPageLambda(private val kind: Int, private val state: MutableState<*>) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val permissions = state.value as FriendPermissions
        @Suppress("UNCHECKED_CAST")
        val target = state as MutableState<Any?>
        fun row(icon: androidx.compose.ui.graphics.vector.ImageVector, title: String, description: String, checked: Boolean,
                toggle: Int, highlighted: Boolean) =
            TextFunctions.PermissionItem(icon, title, description, checked, FriendPermissionToggle(toggle, target), highlighted, composer, 0, 0)
        if (kind == 15) {
            row(Icons.Filled.Chat, "允许聊天", "关闭后对方无法给你发消息", permissions.canChat, 5, false)
            row(Icons.Filled.Call, "允许语音通话", "关闭后对方无法向你发起语音通话", permissions.canVoiceCall, 6, false)
            row(Icons.Filled.Videocam, "允许视频通话", "关闭后对方无法向你发起视频通话", permissions.canVideoCall, 7, false)
        } else {
            row(Icons.Filled.VisibilityOff, "不让他(她)看我的朋友圈", "对方将看不到你的朋友圈", permissions.hideMyMoments, 8, false)
            row(Icons.Filled.Visibility, "不看他(她)的朋友圈", "你将看不到对方的朋友圈", permissions.hideHisMoments, 9, false)
            row(blockIcon(), "加入黑名单", "将不再收到对方的消息", permissions.isBlocked, 10, true)
        }
    }
}
