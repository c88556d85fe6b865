package app.theme

import androidx.compose.ui.graphics.Color

/** Muted text and icon colour (a step not yet granted in the permission guide). */
val TextMuted = Color(0xFF9CA3AF)
