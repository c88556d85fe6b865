/*
 * Draws a 28 dp clickable circle holding an 18 dp lock icon. When flagged is true, it adds an 8 dp
 * red dot pinned to the top-end corner. The caller decides what flagged means and what a click
 * does.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/** The conversation list's secret-chat button: a lock, with a red dot while an invitation waits. */
@Composable
fun SecretChatButton(modifier: Modifier?, flagged: Boolean, onClick: () -> Unit) {
    // The clip comes before clickable, so the press ripple is cut to the circle. A null modifier
    // falls back to the empty Modifier.
    Box((modifier ?: Modifier).size(28.dp).clip(CircleShape).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.Lock, contentDescription = "私密聊天", modifier = Modifier.size(18.dp), tint = AppColors.textColor)
        // The dot is declared after the icon, so it is drawn over it.
        if (flagged) Box(Modifier.align(Alignment.TopEnd).size(8.dp).background(Color(0xFFEF4444), CircleShape))
    }
}
