/*
 * Holds a tab's id, display label and icon for a tab bar.
 */
package app.ui3

import androidx.compose.ui.graphics.vector.ImageVector

data class WorkTab(
    val id: String,
    val label: String,
    val icon: ImageVector
)
