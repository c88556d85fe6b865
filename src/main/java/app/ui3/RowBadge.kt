/*
 * Holds a badge's text, its tint, and whether it shows as a dot.
 */
package app.ui3

import androidx.compose.ui.graphics.Color

data class RowBadge(val text: String, val tint: Color, val isDot: Boolean)
