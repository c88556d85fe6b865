package app.push3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Forwarder for a made-up top-level name that kotlinc cannot map (README "Name maps"): `gradientBrush(colors)`
 * is Brush's horizontal gradient of the colours (`U_2.m`, the one that the files give to buttons and cards).
 */
fun gradientBrush(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
