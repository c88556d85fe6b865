package app.ui3

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * As a data class, equality compares id, label and icon together.
 */
private data class SigCategory(val id: String, val label: String, val icon: ImageVector)
