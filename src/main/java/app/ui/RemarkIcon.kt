package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

/** The remark row's icon on the friend's page (app/ui3/FriendPanelContent.kt). */
object RemarkIcon {
    @JvmStatic
    fun remarkIcon(): ImageVector = Icons.Filled.Edit
}
