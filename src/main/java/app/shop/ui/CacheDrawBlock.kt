package app.shop.ui

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate

/**
 * The cursor handle's drawing, which ActionHandler kind 4 builds in drawWithCache (written from that caller,
 * kind 3 being the only one any file builds): the content, then the handle image of the given radius, tinted by
 * the filter, moved right by the radius and turned 45 degrees about its corner so its point meets the cursor.
 */
class CacheDrawBlock(
    private val radius: Float,
    private val image: ImageBitmap,
    private val filter: ColorFilter,
    private val kind: Int,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.translate(left = radius) {
            rotate(45f, pivot = androidx.compose.ui.geometry.Offset.Zero) {
                drawImage(image, colorFilter = filter)
            }
        }
    }
}
