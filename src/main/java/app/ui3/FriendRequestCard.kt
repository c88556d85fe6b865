/*
 * Draws one friend-request row inside a column: avatar, nickname, a one-line message and a status
 * badge. The fallback texts depend on mode and on which fields are null.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.belleno.app.data.model.FriendRequest
import com.belleno.app.data.model.User

class FriendRequestCard(
    private val mode: Int,
    private val user: User?,
    private val request: FriendRequest
) {
    @Composable
    fun ColumnScope.Content() {
        // Falls back to a fixed placeholder name when the user or its nickname is null.
        val nickname = user?.nickname ?: "未知用户"
        // Mode 0 selects the first default phrase; every other mode value selects the second.
        val default = if (mode == 0) "请求添加你为好友" else "请求添加对方为好友"
        // The default phrase is used only when the request carries no message of its own.
        val msg = request.message ?: default
        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            UserAvatar(user?.avatar)
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives this column the row width left after the avatar and badge, so a
            // long message is cut off instead of pushing the badge out.
            Column(modifier = Modifier.weight(1f)) {
                Text(nickname, color = AppColors.warningTint, fontSize = 15.sp, fontWeight = V1.k.e)
                Spacer(Modifier.height(2.dp))
                Text(msg, color = AppColors.pressedColor, fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            RequestStatusBadge(request.status)
        }
    }
}
