package app.ui.theme

import androidx.compose.ui.graphics.Color

// The call panel's action colours (app/ui3/CallPanel.kt): red ends or refuses a call, green answers it.
val HangUpColor = Color(0xFFE53935)
val AnswerColor = Color(0xFF43A047)
