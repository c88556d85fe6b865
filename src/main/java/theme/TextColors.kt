package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.getOnSurfaceColor
import app.ui.theme.getSecondaryColor

/** Card and text colours of the dialogs, following the theme's dark or light mode. */
@Composable
fun cardBackgroundColor(): Color = getSecondaryColor()

@Composable
fun primaryTextColor(): Color = getOnSurfaceColor()

@Composable
fun secondaryTextColor(): Color = if (isSystemInDarkTheme()) Color(0xFF8E8E93) else Color(0xFF6B7280)
