package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.ui.graphics.vector.ImageVector

/** The ringtone page's "pick my music" row icon: material's music library. */
object MusicLibraryIcon {
    fun imageVector(): ImageVector = Icons.Filled.LibraryMusic
}
