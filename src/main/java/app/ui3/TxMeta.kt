/*
 * Holds an icon, a color and a title together as one value with data-class equality.
 */
package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class TxMeta(
    val icon: ImageVector,
    val color: Color,
    val title: String
)
