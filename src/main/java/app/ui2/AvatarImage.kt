@file:JvmName("AvatarImageKt")

package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.api.SessionManager
import app.ui.theme.AppColors
import coil.compose.AsyncImage

/**
 * A user's avatar of the given size (dp) in the given shape (the me tab's ProfileUiKt.ProfileAvatar
 * calls it): the image at the resolved address, or the name's first letter on the accent colour
 * where there is no address.
 */
@Composable
fun AvatarImage(
    url: String?,
    size: Float,
    name: String?,
    modifier: Modifier? = null,
    onClick: (() -> Unit)? = null,
    shape: Shape,
    contentDescription: String? = null
) {
    var box = (modifier ?: Modifier).size(size.dp).clip(shape)
    if (onClick != null) box = box.clickable(onClick = onClick)
    val address = SessionManager.resolveUrl(url)
    if (address.isNotEmpty()) {
        AsyncImage(model = address, contentDescription = contentDescription ?: name, modifier = box, contentScale = ContentScale.Crop)
    } else {
        Box(box.background(AppColors.accentColor()), contentAlignment = Alignment.Center) {
            Text(name?.trim()?.take(1).orEmpty(), color = androidx.compose.ui.graphics.Color.White, fontSize = (size * 0.4f).sp)
        }
    }
}
