package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** Written from TextFunctions.FriendPermissionsContent: the close icon of its header's round back button. */
object IconResources {
    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.Close
}
