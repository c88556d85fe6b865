package app.ui3

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holds one tab's key, display label and icon vector.
 */
data class TabItem(val key: String, val label: String, val icon: ImageVector)
