package palette

import androidx.compose.ui.graphics.Color

/** The brand accent (teal) of selection marks and highlights. */
val AccentColor = Color(0xFF14B8A6)
