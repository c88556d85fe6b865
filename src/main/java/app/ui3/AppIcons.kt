package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The icons that the mini-app hub shows: back, search, and the tile of an app without an icon; the transfer
 * button's (ActionButtonContent2) send icon.
 */
object AppIcons {
    fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    fun search(): ImageVector = Icons.Filled.Search

    fun appPlaceholder(): ImageVector = Icons.Filled.Apps

    fun progressIcon(): ImageVector = Icons.AutoMirrored.Filled.Send
}
