package app.gradient

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Written from its callers (app/ui3/ApprovalFieldsKt.kt's title-bar brushes): a linear gradient through the
// given colours, as app/address/ComposableWidgets.kt builds its warm and cool gradients.
fun gradientOf(colors: List<Color>): Brush = Brush.linearGradient(colors)
