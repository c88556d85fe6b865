package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons that list rows name by use (written from ListItemContent2's country row: the selected row's check). */
object ImageIconResources {
    fun check(): ImageVector = Icons.Filled.Check

    /** TextFunctions.ScreenTitle's back icon. */
    @JvmStatic
    fun backIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
