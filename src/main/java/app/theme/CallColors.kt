package app.theme

import androidx.compose.ui.graphics.Color

/** The video call screen's backdrop (also the call overlay's, app/ui3/CallScreenOverlay.java). */
@get:JvmName("getCallBackground")
val CallBackground = Color(0xFF111418)
