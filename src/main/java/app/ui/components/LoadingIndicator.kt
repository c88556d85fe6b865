package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A spinner of the given size, white on a dark background, dark grey on a light one. */
@Composable
fun LoadingIndicator(size: Dp, onDark: Boolean) {
    CircularProgressIndicator(Modifier.size(size), color = if (onDark) Color.White else Color(0xFF374151))
}
