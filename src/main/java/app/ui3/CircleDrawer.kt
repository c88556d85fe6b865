/*
 * A draw callback that dims the whole area with 45% black except for an oval window, then outlines
 * the window's bounding box in color with a 2.5dp stroke. The window is diameter wide and offset
 * tall, centred horizontally, with its top at 18% of the height.
 */
package app.ui3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class CircleDrawer(
    val density: Density,
    val color: Color,
    val diameter: Dp,
    val offset: Dp
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val size = drawScope.size
        val ovalWidth = with(density) { diameter.toPx() }
        val ovalHeight = with(density) { offset.toPx() }
        // For example, a 1000×2000px area with a 600px diameter gives left 200 and top 360.
        val left = (size.width - ovalWidth) / 2.0f
        val baseY = size.height * 0.18f
        val top = baseY
        // Full-size rectangle with an oval cut out of it (even-odd fill)
        val path = Path()
        path.addRect(Rect(0.0f, 0.0f, size.width, size.height))
        val right = left + ovalWidth
        val bottom = baseY + ovalHeight
        val direction = Path.Direction.CounterClockwise
        path.addOval(Rect(left, top, right, bottom), direction)
        // Even-odd makes points covered by both the rectangle and the oval count as outside, so
        // the window stays undimmed.
        path.fillType = PathFillType.EvenOdd
        val transparent = Color.Black.copy(alpha = 0.45f)
        drawScope.drawPath(path, transparent)
        val outlineColor = color
        val strokeWidth = with(density) { 2.5.dp.toPx() }
        val strokeStyle = Stroke(width = strokeWidth)
        drawScope.drawRect(outlineColor, Offset(left, top), Size(ovalWidth, ovalHeight), style = strokeStyle)
    }
}
