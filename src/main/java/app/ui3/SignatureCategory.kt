package app.ui3

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * As a data class, equality compares id, name and icon together.
 */
data class SignatureCategory(val id: String, val name: String, val icon: ImageVector)
