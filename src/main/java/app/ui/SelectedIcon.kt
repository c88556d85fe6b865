package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The check mark of a selected option's badge (app/ui3/SelectableCard.kt): material's check icon stands for it. */
object SelectedIcon {
    fun vector(): ImageVector = Icons.Filled.Check
}
