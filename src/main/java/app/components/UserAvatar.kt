/*
 * Draws a round avatar on a grey circle, showing the loaded picture when one is given and
 * otherwise the name's first character.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import coil.compose.AsyncImage

/** A user's round avatar: the picture, or the name's first letter on grey; tappable when onClick is given. */
@Composable
fun UserAvatar(avatar: String?, size: Dp, name: String?, userId: Int?, onClick: (() -> Unit)? = null) {
    // The clip comes before the background, so the grey fill stays inside the circle.
    val base = Modifier.size(size).clip(CircleShape).background(Color(0xFFE5E7EB))
    // Click handling is added only when onClick is non-null, so avatars without a handler are not
    // clickable.
    Box(if (onClick != null) base.clickable(onClick = onClick) else base, contentAlignment = Alignment.Center) {
        // A null or blank avatar string falls through to the letter.
        if (!avatar.isNullOrBlank()) {
            AsyncImage(model = SessionManager.resolveUrl(avatar), contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(size))
        } else {
            // The letter is 40% of the diameter: a 40 dp avatar gives 16 sp. A null name shows
            // empty text.
            Text(name?.take(1) ?: "", color = Color(0xFF6B7280), fontSize = (size.value * 0.4f).sp)
        }
    }
}
