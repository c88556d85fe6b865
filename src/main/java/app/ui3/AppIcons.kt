package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons that the mini-app hub shows: back, search, and the tile of an app without an icon. */
object AppIcons {
    fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    fun search(): ImageVector = Icons.Filled.Search

    fun appPlaceholder(): ImageVector = Icons.Filled.Apps
}
