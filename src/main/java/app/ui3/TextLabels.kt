package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** A label in the given colour (in no file; written from ContentLambda kind 0's call, which nothing creates). */
object TextLabels {
    @JvmStatic
    @Composable
    fun Label(text: String, color: Long) {
        Text(text, color = Color(color.toULong()), fontSize = 12.sp)
    }
}
