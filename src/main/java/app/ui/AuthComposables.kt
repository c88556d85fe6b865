package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Written from app/ui3/SwitchActionContent's kind 0 (no file holds it): a PIN's dots, the first [filled] of them
 * filled. Six places, the length of the pay password that the app's PIN fields keep (a guess for other PINs).
 */
@Composable
fun PinDotsIndicator(filled: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        repeat(6) { i ->
            val dot = Modifier.size(14.dp).border(1.dp, Color.Gray, CircleShape)
            Box(if (i < filled) dot.background(Color.Black, CircleShape) else dot)
        }
    }
}
