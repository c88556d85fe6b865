package app.theme

import androidx.compose.ui.graphics.Color

/** The video call screen's backdrop. */
val CallBackground = Color(0xFF111418)
