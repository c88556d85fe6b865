/*
 * Bundles an icon, a colour, a title and a subtitle describing one status.
 */
package app.ui3

import androidx.compose.ui.graphics.vector.ImageVector

data class StatusInfo(val icon: ImageVector, val color: androidx.compose.ui.graphics.Color, val title: String, val subtitle: String)
