/*
 * Draws a chat screen's top bar with a back button on the left, a centered tappable title with an
 * optional badge and status line, and a more button on the right. The function holds no state: it
 * reads everything from its parameters and passes every tap up through the callbacks. The chatType
 * value decides most branches. With "group", both the title and the more button open group info.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.OfficialBadge
import app.ui.theme.AppColors
import app.official.isOfficialAccount as isSystemUser

@Composable
public fun ChatItemContent2(
    keyboardController: SoftwareKeyboardController?,
    onBack: () -> Unit,
    expanded: Boolean,
    chatType: String,
    onGroupInfoClick: () -> Unit,
    onUserClick: (Int) -> Unit,
    targetUserId: Int,
    isOnline: Boolean,
    title: String,
    onShowMenu: (Boolean) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = 10.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // ==================== 返回按钮 ====================
        IconButton(
            onClick = {
                keyboardController?.hide()
                onBack()
            },
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            // The click above hides the soft keyboard, when a controller is given, before calling
            // onBack.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "返回",
                tint = AppColors.onSurfaceColor
            )
        }

        // The 48 dp side padding keeps the centered title clear of the back and more buttons, so a
        // long title ellipsizes instead of drawing under them.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 48.dp)
                .clickable {
                    // Group chats always open group info. Any other chat type opens the target
                    // user only while expanded is false, so a tap does nothing when expanded is
                    // true.
                    if (chatType == "group") {
                        onGroupInfoClick()
                    } else if (!expanded) {
                        onUserClick(targetUserId)
                    }
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 私聊系统账号显示固定名称
            val senderTypeName = if (chatType == "private") when (targetUserId) {
                // Only private chats with these three ids replace title with a fixed name. A
                // private chat with targetUserId 21 shows the second name whatever title holds,
                // while a group with id 21 keeps title.
                18 -> "官方团队"
                21 -> "示例客服"
                22 -> "文件传输助手"
                else -> title
            } else title
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = senderTypeName,
                    color = AppColors.onSurfaceColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Both conditions are needed, so a group whose targetUserId is a system account
                // shows no badge.
                if (isSystemUser(targetUserId) && chatType == "private") {
                    Spacer(modifier = Modifier.width(5.dp))
                    OfficialBadge()
                }
            }
            // 根据角色调整副标题文字
            val isGroup = chatType == "group"
            val isSystemRole = isSystemUser(targetUserId)
            // Every group gets a subtitle, but other chats get one only when the target is not a
            // system account. A private chat with a system account therefore shows only the name
            // and badge.
            if (isGroup || !isSystemRole) {
                // Group takes priority over the online flag. A group with isOnline true still
                // shows the group label in the primary color.
                val statusText = when {
                    isGroup -> "群聊"
                    isOnline -> "在线"
                    else -> "离线"
                }
                val statusColor = when {
                    isGroup -> AppColors.primaryColor
                    isOnline -> Color(0xFF22C55E)
                    else -> AppColors.borderColor
                }
                Text(
                    text = statusText,
                    color = statusColor,
                    fontSize = 12.sp
                )
            }
        }

        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clickable {
                        // In a group this opens group info, the same as tapping the title.
                        // Otherwise it asks the caller to show the menu.
                        if (chatType == "group") onGroupInfoClick() else onShowMenu(true)
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "更多",
                    modifier = Modifier.size(24.dp),
                    tint = AppColors.onSurfaceColor
                )
            }
        }
    }
}
