package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** The avatar placeholder (app/ui3/NearbyPanelItem.kt's radar, a user with no avatar image): a person icon. */
object AvatarPlaceholderIcon {
    fun vector(): ImageVector = Icons.Filled.Person
}
