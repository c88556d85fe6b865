package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The rows of a LazyRow of images (written from PageContent kind 4, "我的凭证图", the only caller: kind 1):
 * each item is an image address, shown as a square thumbnail.
 */
class ImageRowContent(val items: List<*>, val kind: Int) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(items) { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.size(72.dp).clip(RoundedCornerShape(8.dp)).background(Color(0xFFEEEEEE)),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
