package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * One figure of the points card (ComposeLambda kind 26) under its label, on the card's gradient:
 * called as compiled code, with the composer.
 */
object PointsStats {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun statItem(label: String, value: String, composer: Composer, changed: Int) =
        (@Composable { StatItem(label, value) } as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun StatItem(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(label, color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp)
    }
}
