package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.ui.graphics.vector.ImageVector

/** The chat-records row's icon of the storage card (CacheSettingsContent), Material's filled one. */
object ChatIcon {
    @JvmStatic
    fun vector(): ImageVector = Icons.Filled.Chat
}
