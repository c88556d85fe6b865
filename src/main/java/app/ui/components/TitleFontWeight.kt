package app.ui.components

import androidx.compose.ui.text.font.FontWeight

/** The weight of a screen's title in its top bar. */
fun titleFontWeight(): FontWeight = FontWeight.SemiBold
