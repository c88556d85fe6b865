/*
 * Holds the name, emoji and color that describe one search category.
 */
package app.video

import androidx.compose.ui.graphics.Color

internal data class SearchCategory(
    val name: String,
    val emoji: String,
    val color: Color
)
