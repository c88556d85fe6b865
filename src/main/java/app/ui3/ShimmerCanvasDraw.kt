/*
 * Draws one horizontal line across the middle of the canvas, shifted vertically by offsetY. Its
 * colour fades in from transparent at both ends to full strength at the centre, giving a shimmer
 * highlight.
 */
package app.ui3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * 取色片扫过色的渐变线段
 */
class ShimmerCanvasDraw(
    private val offsetY: Float,
    private val sweepWidth: Float,
    private val strokeWidth: Float,
    private val color: Color,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val centerX = drawScope.size.width / 2f
        val centerY = drawScope.size.height / 2f
        val lineY = centerY + offsetY

        // The segment is centred horizontally. For example, a width of 200 and a sweepWidth of 80
        // gives a line from 60 to 140.
        val sweepStart = centerX - sweepWidth / 2f
        val sweepEnd = centerX + sweepWidth / 2f

        // Alpha rises from 0 to 0.85 at 35%, peaks at 50% and mirrors back down, so both ends
        // vanish into the background.
        val gradientColors = arrayOf(
            0f to color.copy(alpha = 0f),
            0.35f to color.copy(alpha = 0.85f),
            0.5f to color,  // 高亮中心
            0.65f to color.copy(alpha = 0.85f),
            1f to color.copy(alpha = 0f),
        )

        // The gradient spans exactly the drawn segment, so its stops map onto the line's own
        // length, not onto the whole canvas.
        val brush = Brush.horizontalGradient(
            *gradientColors,
            startX = sweepStart,
            endX = sweepEnd,
        )

        drawScope.drawLine(
            brush = brush,
            start = Offset(sweepStart, lineY),
            end = Offset(sweepEnd, lineY),
            strokeWidth = strokeWidth,
        )
    }
}
