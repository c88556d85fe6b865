package app.dispatch2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of app.ui2.ActionButtons' "发送当前位置" (kind 3), written from that use: Material's my-location mark. */
val sendLocationIcon: ImageVector get() = Icons.Filled.MyLocation
