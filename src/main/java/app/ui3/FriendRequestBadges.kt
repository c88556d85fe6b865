/*
 * Draws two small pieces of a friend-request card: the user's round avatar and a coloured status
 * pill.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import coil.compose.AsyncImage

/** A request card's round avatar; a grey disc where the user has none. */
@Composable
fun UserAvatar(avatar: String?) {
    // The grey disc is drawn underneath the image, so it shows while the image loads and when
    // there is no avatar.
    Box(Modifier.size(44.dp).clip(CircleShape).background(Color(0xFFF3F4F6))) {
        // A null or blank avatar skips loading; otherwise the value goes through
        // SessionManager.resolveUrl before loading.
        if (!avatar.isNullOrBlank()) {
            AsyncImage(
                model = SessionManager.resolveUrl(avatar),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(44.dp),
            )
        }
    }
}

/** A friend request's state at the card's end: pending, added or rejected. */
@Composable
fun RequestStatusBadge(status: String) {
    // Any status other than accepted or rejected, including an empty or unknown one, shows as
    // pending in amber.
    val (label, color) = when (status) {
        "accepted" -> "已添加" to Color(0xFF14B8A6)
        "rejected" -> "已拒绝" to Color(0xFF9CA3AF)
        else -> "待处理" to Color(0xFFF59E0B)
    }
    // The pill's background is the label colour at 12% alpha, so tint and text always match.
    Text(
        label,
        color = color,
        fontSize = 12.sp,
        modifier = Modifier.clip(RoundedCornerShape(10.dp)).background(color.copy(alpha = 0.12f))
            .padding(horizontal = 8.dp, vertical = 3.dp),
    )
}
