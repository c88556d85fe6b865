package app.components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brushes of the app's filled buttons. */
object AppBrushes {
    /** An enabled confirm button's fill (the pay-password sheet of app/ui3/FriendPanelContent.kt): violet to indigo. */
    @JvmStatic
    fun primaryGradient(): Brush = Brush.horizontalGradient(listOf(Color(0xFF8B5CF6), Color(0xFF6366F1)))
}
