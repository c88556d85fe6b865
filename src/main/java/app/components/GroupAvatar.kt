/*
 * Draws a group's avatar as a clipped square, choosing the remote image or a letter tile.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/** A group's square avatar with rounded corners: its image, or a teal tile with the name's first letter. */
@Composable
fun GroupAvatar(groupId: Int, avatar: String?, size: Dp, cornerRadius: Dp, name: String? = null) {
    // clip comes before background, so the teal fill and the image inside both get the rounded
    // corners.
    Box(
        Modifier.size(size).clip(RoundedCornerShape(cornerRadius)).background(Color(0xFF14B8A6)),
        contentAlignment = Alignment.Center,
    ) {
        if (!avatar.isNullOrBlank()) {
            // Crop fills the whole square, cutting off whatever does not fit.
            AsyncImage(model = avatar, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(size))
        } else {
            // The letter scales with the tile, e.g. 48dp gives 19.2sp; only a null name falls
            // back, since an empty name shows nothing.
            Text(name?.take(1) ?: "群", color = Color.White, fontSize = (size.value * 0.4f).sp)
        }
    }
}
