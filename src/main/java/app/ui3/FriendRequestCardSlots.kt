package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/* The fixed slots of FriendRequestCard3's two layouts: the message field's placeholder, the
 * dismiss button's label, and the send button's label (a spinner while the request is sent). */

object FriendRequestCardSlots {
    val placeholder: @Composable () -> Unit = { Text("验证消息") }
    val dismissContent: @Composable RowScope.() -> Unit = { Text("取消") }
}

object FriendRequestCardAltSlots {
    val placeholder: @Composable () -> Unit = { Text("验证消息") }
    val dismissContent: @Composable RowScope.() -> Unit = { Text("取消") }
}

/** The send button's label of either layout ([layout] 5 or 8): 发送, or a spinner while [sending]. */
@Composable
fun SubmitButtonLabel(sending: Boolean, @Suppress("UNUSED_PARAMETER") layout: Int) {
    if (sending) CircularProgressIndicator(Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp) else Text("发送")
}
