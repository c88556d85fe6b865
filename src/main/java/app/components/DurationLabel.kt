package app.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** A call's running time ("mm:ss"); [warning] shows it in red. */
@Composable
fun DurationLabel(text: String, warning: Boolean) {
    Text(text, color = if (warning) Color(0xFFFF5A5F) else Color(0xFFE5E7EB), fontSize = 14.sp)
}
