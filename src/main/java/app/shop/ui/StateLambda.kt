/*
 * Acts as one callback whose index selects what it does with the current value of state. Index 0
 * fills a colour, 1 returns an offset, 2 strokes a circle, 3 draws a track with a progress arc, 4
 * to 8 set layer alpha, and any other index draws a gradient progress ring. The receiver must be
 * the scope that the branch casts to, and state must hold the matching Color2, Dp2 or Number.
 */
package app.shop.ui

import app.dimension.Density
import app.dimension.Dp2
import app.dimension.IntOffset
import app.drawing.DrawScope
import app.drawing.StrokeStyle
import app.geometry.SizeUtils
import app.snapshot.ReadableState
import app.util.MathUtils
import graphicslayer.Brush
import graphicslayer.Color2
import graphicslayer.ColorKt
import graphicslayer.GraphicsLayerScope

/** Draw, layer and offset callbacks reading [state], selected by [index]. */
class StateLambda(
    val state: ReadableState,
    val index: Int,
) : Function1<Any?, Any?> {
    /**
     * state.value is read on every call, so each draw or layer pass sees the latest value rather
     * than one captured at construction.
     */
    override fun invoke(receiver: Any?): Any? {
        when (index) {
            0 -> {
                val drawScope = receiver as DrawScope
                val color = (state.value as Color2).value
                // An unspecified colour draws nothing at all.
                if (!Color2.areEqual(color, Color2.unspecified)) {
                    DrawScope.drawRect(drawScope, color, 0L, 0L, 0f, null, 126)
                }
            }
            1 -> {
                // The offset is rounded to whole pixels; for example, at density 2, 8 dp gives an
                // x of 16.
                val density = receiver as Density
                val dp = (state.value as Dp2).value
                // x from the state, y is zero
                return IntOffset(density.roundToPx(dp).toLong() shl 32 or (0L and 0xFFFFFFFFL))
            }
            2 -> {
                val drawScope = receiver as DrawScope
                // A stroke of 1.5 dp is converted to pixels for the current density.
                val strokeWidth = drawScope.toPx(1.5f)
                val baseColor = Color2.foreground
                val color = Color2.withAlpha((state.value as Number).toFloat(), baseColor)
                // Subtracting half the stroke keeps the stroke inside the bounds. A 40 by 30 px
                // area with a 3 px stroke gives 15 minus 1.5, a radius of 13.5.
                val radius = SizeUtils.minDimension(drawScope.size()) / 2f - strokeWidth / 2f
                // Size packs width in the high 32 bits and height in the low 32 bits as float
                // bits. Halving each gives the centre, so 40 by 30 becomes (20, 15).
                val centerX = Float.fromBits((drawScope.size() shr 32).toInt()) / 2f
                val centerY = Float.fromBits((drawScope.size() and 0xFFFFFFFFL).toInt()) / 2f
                DrawScope.drawCircle(
                    drawScope,
                    color,
                    radius,
                    (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL),
                    StrokeStyle(0, 0, strokeWidth, 0f, 30),
                    104,
                )
            }
            3 -> {
                val drawScope = receiver as DrawScope
                val strokeWidth = drawScope.toPx(3f)
                // An inset of half the stroke on each side, with the size shrunk by the full
                // stroke, keeps the arc inside the bounds. A 48 px box with a 6 px stroke gives
                // offset 3 and size 42.
                val inset = strokeWidth / 2
                val baseColor = Color2.foreground
                // The track is the full 360 degrees at 30 percent alpha of the foreground.
                val trackColor = Color2.withAlpha(0.3f, baseColor)
                val trackOffset = (inset.toRawBits().toLong() shl 32) or (inset.toRawBits().toLong() and 0xFFFFFFFFL)
                val trackWidth = Float.fromBits((drawScope.size() shr 32).toInt()) - strokeWidth
                val trackHeight = Float.fromBits((drawScope.size() and 0xFFFFFFFFL).toInt()) - strokeWidth
                DrawScope.drawArc(
                    drawScope,
                    trackColor,
                    0f,
                    360f,
                    trackOffset,
                    (trackWidth.toRawBits().toLong() shl 32) or (trackHeight.toRawBits().toLong() and 0xFFFFFFFFL),
                    0f,
                    StrokeStyle(1, 0, strokeWidth, 0f, 26),
                    832,
                )
                // The state is read as a fraction of a turn: 0.25 sweeps 90 degrees and 1 sweeps
                // the full circle. The arc starts at −90 degrees.
                val progressAngle = (state.value as Number).toFloat() * 360f
                val arcOffset = (inset.toRawBits().toLong() shl 32) or (inset.toRawBits().toLong() and 0xFFFFFFFFL)
                val arcWidth = Float.fromBits((drawScope.size() shr 32).toInt()) - strokeWidth
                val arcHeight = Float.fromBits((drawScope.size() and 0xFFFFFFFFL).toInt()) - strokeWidth
                DrawScope.drawArc(
                    drawScope,
                    baseColor,
                    -90f,
                    progressAngle,
                    arcOffset,
                    (arcWidth.toRawBits().toLong() shl 32) or (arcHeight.toRawBits().toLong() and 0xFFFFFFFFL),
                    0f,
                    StrokeStyle(1, 0, strokeWidth, 0f, 26),
                    832,
                )
            }
            // Indices 4 through 8 all behave the same way: the layer's alpha is set directly from
            // the numeric state.
            4 -> {
                (receiver as GraphicsLayerScope).setAlpha((state.value as Number).toFloat())
            }
            6 -> {
                val graphicsLayerScope = receiver as GraphicsLayerScope
                graphicsLayerScope.setAlpha((state.value as Number).toFloat())
            }
            7 -> {
                val graphicsLayerScope = receiver as GraphicsLayerScope
                graphicsLayerScope.setAlpha((state.value as Number).toFloat())
            }
            5 -> {
                val graphicsLayerScope = receiver as GraphicsLayerScope
                graphicsLayerScope.setAlpha((state.value as Number).toFloat())
            }
            8 -> {
                val graphicsLayerScope = receiver as GraphicsLayerScope
                graphicsLayerScope.setAlpha((state.value as Number).toFloat())
            }
            else -> {
                // Reached for any index not handled above, including negative ones.
                val drawScope = receiver as DrawScope
                // The stroke width is in dp and is converted to pixels in each StrokeStyle.
                val strokeWidth = 3f
                // The background ring is the full circle at 15 percent alpha of the foreground.
                DrawScope.drawArc(
                    drawScope,
                    Color2.withAlpha(0.15f, Color2.foreground),
                    0f,
                    360f,
                    0L,
                    0L,
                    0f,
                    StrokeStyle(1, 0, drawScope.toPx(strokeWidth), 0f, 26),
                    880,
                )
                // The sweep below is the state clamped to at least 0.02, times 360. A value of 0
                // therefore draws 7.2 degrees, and 0.5 draws 180.
                val arcBrush = Brush(
                    listOf(
                        Color2(ColorKt.colorOf(4279548070L)),
                        Color2(ColorKt.colorOf(4278630100L)),
                    ),
                    null,
                    0L,
                    9187343241974906880L,
                    0,
                )
                // progress never drops below 2% of the circle
                DrawScope.drawArcWithBrush(
                    drawScope,
                    arcBrush,
                    -90f,
                    MathUtils.coerceAtLeast((state.value as Number).toFloat(), 0.02f) * 360f,
                    0L,
                    0L,
                    StrokeStyle(1, 0, drawScope.toPx(strokeWidth), 0f, 26),
                    880,
                )
            }
        }
        // Every branch except index 1, which returns its offset early, yields Unit.
        return Unit
    }
}
