package app.account.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui2.PlaceholderImages

/**
 * A group's picture in the conversation list and the search hits: the group avatar (previewUrls)
 * in a rounded square of size dp, with the group's letter tile while it loads or when it has none.
 */
@Composable
fun ThumbnailCard(threadId: Int, previewUrls: String?, size: Int, cornerRadius: Dp) {
    PlaceholderImages.loadRoomImage(previewUrls ?: "", size.toFloat(), "", threadId, shape = RoundedCornerShape(cornerRadius))
}
