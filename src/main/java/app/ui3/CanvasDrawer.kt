/*
 * Draws or places one of three things on the receiver it is invoked with, selected by kind: four
 * rounded corner marks of a frame, a translucent black overlay with a rounded square hole, or a
 * Placeable set at fixed coordinates. The receiver and extra must match the kind: kind 0 needs a
 * DrawScope and a Brush, kind 1 a DrawScope and a Density, and any other kind a
 * Placeable.PlacementScope and a Placeable. If they do not match, the casts throw
 * ClassCastException.
 */
package app.ui3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * The meaning of sizeDp and offsetDp depends on kind: stroke width and arm length in dp for 0,
 * hole side and hole-centre offset from the vertical middle in dp for 1, and whole-pixel x and y
 * for placement otherwise.
 */
class CanvasDrawer(
    val sizeDp: Float,
    val offsetDp: Float,
    val kind: Int,
    val extra: Any?
) : (Any?) -> Unit {
    /**
     * Builds a corner-mark drawer (kind 0) with the brush as extra.
     */
    constructor(sizeDp: Float, offsetDp: Float, brush: Brush) : this(sizeDp, offsetDp, 0, brush)

    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // Four L-shaped corner marks of a square frame
                val drawScope = receiver as DrawScope
                // Only the width is read, so the bottom marks sit at y = width and the marks frame
                // a square of side width anchored at the top-left.
                val cw = drawScope.size.width
                val strokeWidth = with(drawScope) { sizeDp.dp.toPx() }
                val armLength = with(drawScope) { offsetDp.dp.toPx() }
                val mBrush = extra as Brush
                val topLeft = Path()
                // Each mark is an open three-point polyline, so the round-capped stroke bends at
                // the corner and is centred on the edge lines.
                val armEnd = armLength + 0f
                topLeft.moveTo(0f, armEnd)
                topLeft.lineTo(0f, 0f)
                topLeft.lineTo(armEnd, 0f)
                drawScope.drawPath(
                    path = topLeft,
                    brush = mBrush,
                    style = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round
                    )
                )
                val topRight = Path()
                val edge = cw + 0f
                // With a width of 300px and an arm of 40px, the top-right mark runs (260,0) to
                // (300,0) to (300,40), and the bottom-left mark reuses 260 as its start y.
                val armStart = edge - armLength
                topRight.moveTo(armStart, 0f)
                topRight.lineTo(edge, 0f)
                topRight.lineTo(edge, armEnd)
                drawScope.drawPath(
                    path = topRight,
                    brush = mBrush,
                    style = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round
                    )
                )
                val bottomLeft = Path()
                bottomLeft.moveTo(0f, armStart)
                bottomLeft.lineTo(0f, edge)
                bottomLeft.lineTo(armEnd, edge)
                drawScope.drawPath(
                    path = bottomLeft,
                    brush = mBrush,
                    style = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round
                    )
                )
                val bottomRight = Path()
                bottomRight.moveTo(edge, armStart)
                bottomRight.lineTo(edge, edge)
                bottomRight.lineTo(armStart, edge)
                drawScope.drawPath(
                    path = bottomRight,
                    brush = mBrush,
                    style = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round
                    )
                )
            }
            1 -> {
                // Dims the whole canvas except a rounded square hole
                val drawScope = receiver as DrawScope
                val widthPx = drawScope.size.width
                val heightPx = drawScope.size.height
                val dpScope = extra as Density
                val holeSize = with(dpScope) { sizeDp.dp.toPx() }
                // The hole centre is the vertical middle plus the offset; with a height of 800px,
                // an offset of -50dp and density 2, it lands at 400 - 100 = 300px.
                val holeCenterY = with(dpScope) { offsetDp.dp.toPx() } + heightPx / 2f
                val halfHole = holeSize / 2f
                // The hole is always centred horizontally.
                val holeLeft = (widthPx / 2f) - halfHole
                val holeTop = holeCenterY - halfHole
                // The corner radius is fixed at 16dp whatever the hole size.
                val radius = with(dpScope) { 16.dp.toPx() }
                val overlayPath = Path()
                overlayPath.addRect(Rect(
                    left = 0f,
                    top = 0f,
                    right = widthPx,
                    bottom = heightPx
                ))
                overlayPath.addRoundRect(RoundRect(
                    left = holeLeft,
                    top = holeTop,
                    right = holeLeft + holeSize,
                    bottom = holeTop + holeSize,
                    cornerRadius = CornerRadius(radius, radius)
                ))
                // Even-odd filling leaves the region covered by both the full rect and the rounded
                // square unfilled, which produces the hole.
                overlayPath.fillType = PathFillType.EvenOdd
                drawScope.drawPath(
                    path = overlayPath,
                    color = Color.Black.copy(alpha = 0.55f)
                )
            }
            else -> {
                val placementScope = receiver as Placeable.PlacementScope
                // Float to Int truncates toward zero, so 12.9 becomes 12.
                val labelX = sizeDp.toInt()
                val labelY = offsetDp.toInt()
                val placeable = extra as Placeable
                // The z-index is 0, so placement order alone decides overlap with siblings.
                with(placementScope) { placeable.place(labelX, labelY, 0.0f) }
            }
        }
    }
}
