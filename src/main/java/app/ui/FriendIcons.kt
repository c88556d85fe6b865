package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/* The friend card's (app/ui3/FriendCard2.kt) trailing icon: a row's forward arrow. */
object FriendIcons {
    fun icon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
