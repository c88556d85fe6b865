package app.ui3

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A composable block without captured values, written from its call: the trailing icon of a selected friend's chip on
 * the invite page (app/ui/FriendInviteScreen.java), whose tap takes the friend out of the selection.
 */
object ThemeDefaults {
    @Suppress("UNCHECKED_CAST")
    @JvmField val CHIP_ICON: (Composer, Int) -> Unit =
        (@Composable { Icon(Icons.Filled.Close, "移除", Modifier.size(16.dp)) }) as (Composer, Int) -> Unit
}
