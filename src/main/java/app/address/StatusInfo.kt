/*
 * Groups an icon, a title, a subtitle and a gradient brush into one value.
 */
package app.address

import androidx.compose.ui.graphics.Brush
import app.graphics.f_2

internal data class StatusInfo(
    val icon: f_2,
    val title: String,
    val sub: String,
    val gradient: Brush,
)
