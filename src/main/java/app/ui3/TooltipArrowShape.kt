/*
 * Builds a speech-bubble outline from two parts: a rounded rectangle inset by a horizontal padding
 * on one side, and a triangular arrow that fills that inset. When arrowAtEnd is true the arrow
 * sits on the right, and otherwise on the left. The arrow height comes from AvatarSpacing and the
 * padding from BubbleHorizontalPadding, both converted to pixels with the given density.
 */
package app.ui3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class TooltipArrowShape(
    val cornerRadius: Dp,
    val arrowAtEnd: Boolean
) : Shape {
    
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val bubbleRadius = with(density) { BubbleRadius.toPx() }
        val bubblePadding = with(density) { BubbleHorizontalPadding.toPx() }
        val triangleHeight = with(density) { AvatarSpacing.toPx() }

        val bubbleCornerRadius = with(density) { cornerRadius.toPx() }
        
        // The arrow's top edge sits one corner radius down, clamped so the whole arrow stays
        // inside the height. For example, with height 40, arrow 12 and radius 36, the result is
        // min(36, 28) = 28.
        val arrowStartY = bubbleCornerRadius.coerceAtLeast(0f).coerceAtMost(
            (size.height - triangleHeight).coerceAtLeast(0f)
        )
        
        val bubbleLeft = if (arrowAtEnd) 0f else bubblePadding
        val bubbleRight = if (arrowAtEnd) size.width - bubblePadding else size.width
        
        val roundRectPath = Path().apply {
            addRoundRect(
                RoundRect(
                    bubbleLeft,
                    0f,
                    bubbleRight,
                    size.height,
                    CornerRadius(bubbleCornerRadius, bubbleCornerRadius)
                )
            )
        }
        
        val trianglePath = Path().apply {
            if (arrowAtEnd) {
                // The arrow base lies half a pixel inside the bubble edge, so the two shapes
                // overlap when they are joined.
                val triangleRight = bubbleRight - 0.5f
                moveTo(triangleRight, arrowStartY)
                lineTo(size.width, arrowStartY + triangleHeight / 2f)
                lineTo(triangleRight, arrowStartY + triangleHeight)
            } else {
                val triangleLeft = bubbleLeft + 0.5f
                moveTo(triangleLeft, arrowStartY)
                lineTo(0f, arrowStartY + triangleHeight / 2f)
                lineTo(triangleLeft, arrowStartY + triangleHeight)
            }
            close()
        }
        
        val combinedPath = Path().apply {
            // The union merges the rectangle and the triangle into one path, which becomes the
            // generic outline.
            op(roundRectPath, trianglePath, PathOperation.Union)
        }
        
        return Outline.Generic(combinedPath)
    }
}
