/*
 * Draws vector shapes into a drawing surface, choosing one of four routines by a variant number
 * fixed at construction. Branches 0 to 2 read the shared active flag, color and an Animatable
 * source, convert sizes with toPx, pack every offset and size into a Long, and return Unit; any
 * other variant hands a Function0 source to DrawTarget.render and returns its result. Rotated
 * parts are drawn between save and layer begin calls, and each is paired with a layer end and
 * restore so later drawing is not left rotated.
 */
package app.navigation

import app.car.ui.ListFactory
import app.http.DispatchTask
import app.paint.PainterFactory
import app.ui.RectUtils
import app.ui.home.Animatable
import app.widgets.RenderRequest
import drawing.DrawTarget
import graphicslayer.Color2
import graphicslayer.PaintHolder
import graphicslayer.PathFactory
import graphicslayer.DrawScope
import graphicslayer.StrokeStyle

// Offsets and sizes are packed into one Long: x (or width) in the high 32 bits, y (or height) in the low 32 bits.
class CanvasDrawLambda : Function1<Any, Any> {
    /**
     * Selects the branch in invoke: 0, 1 and 2 draw shapes directly, and every other value takes
     * the else branch.
     */
    val variant: Int
    /**
     * When true, the branches fill a tinted background and use thicker strokes; the else branch
     * passes it into the RenderRequest.
     */
    val active: Boolean
    /**
     * Packed color value handed to Color2 helpers and draw calls; the else branch wraps it in a
     * PaintHolder.
     */
    val color: Long
    /**
     * Holds an Animatable for variants 0 to 2, whose value drives a rotation or a dot position,
     * and a Function0 for variant 3, which the else branch casts back.
     */
    val source: Any

    // Variant 3: draws behind the content through a draw target.
    constructor(color: Long, cdOverlayBg: Function0<*>, center: Boolean) {
        variant = 3
        this.color = color
        source = cdOverlayBg
        active = center
    }

    /**
     * Used for variants 0 to 2; the variant number is stored as given, so values outside 0 to 2
     * reach the else branch.
     */
    constructor(center: Boolean, color: Long, progress: Animatable, variant: Int) {
        this.variant = variant
        active = center
        this.color = color
        source = progress
    }

    /**
     * p0 must be a DrawScope for variants 0 to 2 and a DrawTarget otherwise; a wrong type makes
     * the cast throw ClassCastException.
     */
    override fun invoke(p0: Any): Any {
        when (variant) {
            // Draws a 23 by 24 pill centered in the canvas, then a dot, a rounded body and an arc
            // rotated around the canvas center.
            0 -> {
                val center = active
                val color = this.color
                val cdOverlayBg = source
                val drawScope = p0 as DrawScope
                val w = drawScope.toPx(23f)
                val pillH = drawScope.toPx(24.0f)
                // Centers the pill: with a 48 px wide canvas and toPx(23f) = 23, startX = (48 -
                // 23) / 2 = 12.5; startY is found the same way from the low 32 bits of size.
                val startX = (Float.fromBits((drawScope.size shr 32).toInt()) - w) / 2.0f
                val startY = (Float.fromBits((drawScope.size and 0xffffffffL).toInt()) - pillH) / 2.0f
                // Only the active state gets a tinted fill; otherwise Color2.unspecifiedColor is
                // passed as the fill.
                val brush = if (center) Color2.withAlpha(0.13f, color) else Color2.unspecifiedColor
                val cornerPx = drawScope.toPx(8.0f)
                drawScope.drawRoundRect(
                    brush,
                    (startX.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL),
                    (w.toRawBits().toLong() shl 32) or (pillH.toRawBits().toLong() and 0xffffffffL),
                    (cornerPx.toRawBits().toLong() shl 32) or (cornerPx.toRawBits().toLong() and 0xffffffffL)
                )
                // The outline reuses the fill's top-left and size, so the stroke sits exactly on
                // the filled pill.
                val topLeft = (startX.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
                val pillSize = (w.toRawBits().toLong() shl 32) or (pillH.toRawBits().toLong() and 0xffffffffL)
                val outlineCornerPx = drawScope.toPx(8.0f)
                drawScope.drawRoundRect(
                    color,
                    topLeft,
                    pillSize,
                    (outlineCornerPx.toRawBits().toLong() shl 32) or (outlineCornerPx.toRawBits().toLong() and 0xffffffffL),
                    style = StrokeStyle(drawScope.toPx(if (center) 1.7f else 1.4f))
                )
                // The dot is centered horizontally and placed 7 units below the pill's top edge.
                val dotRadius = drawScope.toPx(3.5f)
                val dotX = Float.fromBits((drawScope.size shr 32).toInt()) / 2.0f
                val dotY = drawScope.toPx(7.0f) + startY
                drawScope.drawCircle(
                    color,
                    dotRadius,
                    (dotX.toRawBits().toLong() shl 32) or (dotY.toRawBits().toLong() and 0xffffffffL)
                )
                val bodyColor = Color2.withAlpha(0.82f, color)
                // Subtracting half of the 13-unit body width from the canvas midpoint centers the
                // body horizontally; it starts 13 units below the pill top.
                val bodyX = Float.fromBits((drawScope.size shr 32).toInt()) / 2.0f - drawScope.toPx(6.5f)
                val bodyY = drawScope.toPx(13.0f) + startY
                val bodyTopLeft = (bodyX.toRawBits().toLong() shl 32) or (bodyY.toRawBits().toLong() and 0xffffffffL)
                val bodyWidth = drawScope.toPx(13.0f)
                val bodyHeight = drawScope.toPx(7.0f)
                val bodySize = (bodyWidth.toRawBits().toLong() shl 32) or (bodyHeight.toRawBits().toLong() and 0xffffffffL)
                val bodyCornerPx = drawScope.toPx(4.0f)
                drawScope.drawRoundRect(
                    bodyColor,
                    bodyTopLeft,
                    bodySize,
                    (bodyCornerPx.toRawBits().toLong() shl 32) or (bodyCornerPx.toRawBits().toLong() and 0xffffffffL)
                )
                // The Animatable value is read once per draw and used as the rotation angle for
                // the arc.
                val n = ((cdOverlayBg as Animatable).value as Number).toFloat()
                val center2 = drawScope.center
                // Saves the state and begins a layer before rotating; the finally block ends the
                // layer and restores to this count even when drawing throws, so the rotation does
                // not carry into later draws.
                val saveState = drawScope.saveState()
                val count = saveState.save()
                saveState.layer().begin()
                try {
                    (saveState.transform as DispatchTask).rotateAround(n, center2)
                    val arcColor = Color2.withAlpha(0.75f, color)
                    // The 30 by 30 arc bounds are centered on drawScope.center by going 15 units
                    // left and up; the arc starts at 28 and sweeps 230, leaving a gap.
                    val arcX = Float.fromBits((drawScope.center shr 32).toInt()) - drawScope.toPx(15.0f)
                    val arcY = Float.fromBits((drawScope.center and 0xffffffffL).toInt()) - drawScope.toPx(15.0f)
                    val arcTopLeft = (arcX.toRawBits().toLong() shl 32) or (arcY.toRawBits().toLong() and 0xffffffffL)
                    val arcWidth = drawScope.toPx(30.0f)
                    val arcHeight = drawScope.toPx(30.0f)
                    drawScope.drawArc(
                        arcColor,
                        28.0f,
                        230.0f,
                        arcTopLeft,
                        (arcWidth.toRawBits().toLong() shl 32) or (arcHeight.toRawBits().toLong() and 0xffffffffL),
                        style = StrokeStyle(drawScope.toPx(1.2f))
                    )
                } finally {
                    saveState.layer().end()
                    saveState.restore(count)
                }
                return Unit
            }
            // Draws a tilted elliptical halo, a circle holding three horizontal lines, and a dot
            // that travels along the halo as the Animatable value changes.
            1 -> {
                val center = active
                val color = this.color
                val cdOverlayBg = source
                val drawScope = p0 as DrawScope
                val centerX = Float.fromBits((drawScope.size shr 32).toInt()) / 2.0f
                val centerY = Float.fromBits((drawScope.size and 0xffffffffL).toInt()) / 2.0f
                val center2 = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                // The halo ellipse spans 96% of the width and 44% of the height and is centered on
                // the canvas midpoint.
                val haloWidth = Float.fromBits((drawScope.size shr 32).toInt()) * 0.96f
                val haloHeight = Float.fromBits((drawScope.size and 0xffffffffL).toInt()) * 0.44f
                val haloLeft = Float.fromBits((center2 shr 32).toInt()) - haloWidth / 2.0f
                val haloTop = Float.fromBits((center2 and 0xffffffffL).toInt()) - haloHeight / 2.0f
                val haloTopLeft = (haloLeft.toRawBits().toLong() shl 32) or (haloTop.toRawBits().toLong() and 0xffffffffL)
                // This branch ends the layer and restores in two separate catch blocks and again
                // after success, so each path runs end and restore exactly once.
                val saveState = drawScope.saveState()
                val count = saveState.save()
                saveState.layer().begin()
                try {
                    (saveState.transform as DispatchTask).rotateAround(-18.0f, center2)
                } catch (th: Throwable) {
                    saveState.layer().end()
                    saveState.restore(count)
                    throw th
                }
                // The active halo is more opaque (0.9) than the inactive one (0.72); the sweep of
                // 344 from 8 leaves a small gap.
                val arcAlpha = if (center) 0.9f else 0.72f
                try {
                    drawScope.drawArc(
                        Color2.withAlpha(arcAlpha, color),
                        8.0f,
                        344.0f,
                        haloTopLeft,
                        (haloWidth.toRawBits().toLong() shl 32) or (haloHeight.toRawBits().toLong() and 0xffffffffL),
                        style = StrokeStyle(drawScope.toPx(1.45f))
                    )
                } catch (th2: Throwable) {
                    saveState.layer().end()
                    saveState.restore(count)
                    throw th2
                }
                // Restoring here means the circle, lines and dot below are drawn without the -18
                // rotation.
                saveState.layer().end()
                saveState.restore(count)
                // halfBase is 0.3 times RectUtils.minSide of the size; it is the circle radius and
                // the scale for the lines inside it.
                val halfBase = RectUtils.minSide(drawScope.size) * 0.3f
                drawScope.drawCircle(
                    if (center) Color2.withAlpha(0.16f, color) else Color2.unspecifiedColor,
                    halfBase,
                    center2
                )
                drawScope.drawCircle(
                    color,
                    halfBase,
                    center2,
                    style = StrokeStyle(drawScope.toPx(if (center) 1.8f else 1.45f))
                )
                // Each pair gives a vertical offset factor and an alpha; with halfBase = 10 the
                // lines sit at y - 3.4, y and y + 3.4, and each runs from x - 6.8 to x + 6.8.
                for (pair in ListFactory.of(-0.34f to 0.72f, 0.0f to 0.48f, 0.34f to 0.68f)) {
                    val yFactor = pair.first
                    val lineColor = Color2.withAlpha(pair.second, color)
                    val halfLength = halfBase * 0.68f
                    val yOffset = yFactor * halfBase
                    val lineStart = ((Float.fromBits((center2 shr 32).toInt()) - halfLength).toRawBits().toLong() shl 32) or
                        ((Float.fromBits((center2 and 0xffffffffL).toInt()) + yOffset).toRawBits().toLong() and 0xffffffffL)
                    val endX = Float.fromBits((center2 shr 32).toInt()) + halfLength
                    val endY = Float.fromBits((center2 and 0xffffffffL).toInt()) + yOffset
                    drawScope.drawLine(
                        lineColor,
                        lineStart,
                        (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL),
                        drawScope.toPx(1.25f)
                    )
                }
                // Maps the Animatable value to degrees as value * 332 + 28, so 0 gives 28 and 1
                // gives 360; dotX and dotY are then the point on the untilted ellipse relative to
                // its center.
                val radians = Math.toRadians((((cdOverlayBg as Animatable).value as Number).toFloat() * 332.0f + 28.0f).toDouble())
                val dotX = Math.cos(radians).toFloat() * haloWidth / 2.0f
                val dotY = Math.sin(radians).toFloat() * haloHeight / 2.0f
                // The dot follows the halo, which is tilted by -18 degrees around the center.
                val tilt = Math.toRadians(-18.0)
                // Applies the 2D rotation x' = cos·dx - sin·dy + cx and y' = sin·dx + cos·dy + cy
                // by hand, because the halo's rotation was already restored away.
                val rotatedX = Math.cos(tilt).toFloat() * dotX + Float.fromBits((center2 shr 32).toInt()) -
                    Math.sin(tilt).toFloat() * dotY
                val rotatedYBase = dotX * Math.sin(tilt).toFloat() + Float.fromBits((center2 and 0xffffffffL).toInt())
                val rotatedY = dotY * Math.cos(tilt).toFloat() + rotatedYBase
                val dotCenter = (rotatedX.toRawBits().toLong() shl 32) or (rotatedY.toRawBits().toLong() and 0xffffffffL)
                drawScope.drawCircle(color, drawScope.toPx(if (center) 1.9f else 1.6f), dotCenter)
                return Unit
            }
            // Draws a ring at a fixed offset from the top-left, not scaled to the canvas size,
            // with a small circle and triangle inside it, plus a line and a rotating closed curve
            // above it.
            2 -> {
                val center = active
                val color = this.color
                val cdOverlayBg = source
                val drawScope = p0 as DrawScope
                // The ring center is (15, 16.6) in toPx units with radius 8.7; the active state
                // first adds a translucent fill.
                val ringX = drawScope.toPx(15.0f)
                val ringY = drawScope.toPx(16.6f)
                val ringRadius = drawScope.toPx(8.7f)
                val strokeWidth = drawScope.toPx(if (center) 1.55f else 1.35f)
                val center2 = (ringX.toRawBits().toLong() shl 32) or (ringY.toRawBits().toLong() and 0xffffffffL)
                if (center) {
                    drawScope.drawCircle(Color2.withAlpha(0.12f, color), ringRadius, center2)
                }
                // w is the radius of the inner circle and the scale for the triangle points, all
                // measured from start, which sits 0.15 right of and 0.35 above the ring center.
                val w = drawScope.toPx(4.15f)
                val startX = drawScope.toPx(0.15f) + ringX
                val startY = ringY - drawScope.toPx(0.35f)
                val start = (startX.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
                // Triangle points are (start.x - 0.42w, start.y + 0.78w), (start.x - 0.95w,
                // start.y + 1.28w) and (start.x + 0.05, start.y + 0.9w); the last x offset adds a
                // raw 0.05 rather than a multiple of w.
                val pathBuilder = PathFactory.create()
                pathBuilder.moveTo(
                    Float.fromBits((start shr 32).toInt()) - 0.42f * w,
                    0.78f * w + Float.fromBits((start and 0xffffffffL).toInt())
                )
                pathBuilder.lineTo(
                    Float.fromBits((start shr 32).toInt()) - 0.95f * w,
                    1.28f * w + Float.fromBits((start and 0xffffffffL).toInt())
                )
                pathBuilder.lineTo(
                    Float.fromBits((start shr 32).toInt()) + 0.05f,
                    0.9f * w + Float.fromBits((start and 0xffffffffL).toInt())
                )
                pathBuilder.close()
                // When active, the inner circle and triangle are first filled with
                // Color2.shadowColor and blendMode 0, and then all three outlines are stroked on
                // top.
                if (center) {
                    val shadowColor = Color2.shadowColor
                    drawScope.drawCircle(shadowColor, w, start, blendMode = 0)
                    drawScope.drawPath(pathBuilder, shadowColor, blendMode = 0)
                }
                drawScope.drawCircle(color, ringRadius, center2, style = StrokeStyle(strokeWidth))
                drawScope.drawCircle(color, w, start, style = StrokeStyle(drawScope.toPx(1.2f)))
                drawScope.drawPath(pathBuilder, color, style = StrokeStyle(drawScope.toPx(1.15f), join = 1))
                // ringTop is the top of the ring; center3, center4 and center5 are anchors above
                // it, and center4 is the pivot for the rotating shape.
                val ringTop = ringY - ringRadius
                val center3X = drawScope.toPx(1.1f) + ringX
                val center3Y = drawScope.toPx(0.4f) + ringTop
                val center3 = (center3X.toRawBits().toLong() shl 32) or (center3Y.toRawBits().toLong() and 0xffffffffL)
                val center4X = drawScope.toPx(2.4f) + ringX
                val center4Y = ringTop - drawScope.toPx(1.1f)
                val center4 = (center4X.toRawBits().toLong() shl 32) or (center4Y.toRawBits().toLong() and 0xffffffffL)
                val center5X = drawScope.toPx(8.4f) + ringX
                val center5Y = ringTop - drawScope.toPx(2.6f)
                val center5 = (center5X.toRawBits().toLong() shl 32) or (center5Y.toRawBits().toLong() and 0xffffffffL)
                val handleX = ringX - drawScope.toPx(0.2f)
                val handleY = drawScope.toPx(1.3f) + ringTop
                // The line runs from just inside the ring top to center4, linking the ring to the
                // rotating shape.
                drawScope.drawLine(
                    color,
                    (handleX.toRawBits().toLong() shl 32) or (handleY.toRawBits().toLong() and 0xffffffffL),
                    center4,
                    drawScope.toPx(1.25f),
                    cap = 1
                )
                // The closed shape starts at center4, curves out to center5 through a control
                // point left of and above it, and curves back to center4; center3 only supplies
                // the first control point's x.
                val pathBuilder2 = PathFactory.create()
                pathBuilder2.moveTo(
                    Float.fromBits((center4 shr 32).toInt()),
                    Float.fromBits((center4 and 0xffffffffL).toInt())
                )
                val controlX = drawScope.toPx(1.2f) + Float.fromBits((center3 shr 32).toInt())
                val controlY = Float.fromBits((center5 and 0xffffffffL).toInt()) - drawScope.toPx(1.4f)
                val path = pathBuilder2.path
                path.quadTo(
                    controlX,
                    controlY,
                    Float.fromBits((center5 shr 32).toInt()),
                    Float.fromBits((center5 and 0xffffffffL).toInt())
                )
                val returnControlX = Float.fromBits((center5 shr 32).toInt()) - drawScope.toPx(0.4f)
                path.quadTo(
                    returnControlX,
                    drawScope.toPx(1.6f) + Float.fromBits((center4 and 0xffffffffL).toInt()),
                    Float.fromBits((center4 shr 32).toInt()),
                    Float.fromBits((center4 and 0xffffffffL).toInt())
                )
                pathBuilder2.close()
                // The rotation angle is the Animatable value plus 26, so a value of 0 still tilts
                // the shape by 26 around center4.
                val angle = ((cdOverlayBg as Animatable).value as Number).toFloat() + 26.0f
                val saveState = drawScope.saveState()
                val count = saveState.save()
                saveState.layer().begin()
                try {
                    (saveState.transform as DispatchTask).rotateAround(angle, center4)
                    drawScope.drawPath(pathBuilder2, color)
                } finally {
                    saveState.layer().end()
                    saveState.restore(count)
                }
                return Unit
            }
            else -> {
                // Variant 3 and any variant outside 0 to 2 arrive here: a painter is built from
                // the target and half its drawContext width, and the result of render is returned
                // instead of Unit.
                val drawTarget = p0 as DrawTarget
                val canvasDrawScope = PainterFactory.createPainter(
                    drawTarget,
                    Float.fromBits((drawTarget.drawContext.size shr 32).toInt()) / 2.0f
                )
                // PaintHolder gets the color and the constant 5; source must be a Function0 here
                // or the cast throws.
                val paint = PaintHolder(color, 5)
                return drawTarget.render(RenderRequest(source as Function0<*>, active, canvasDrawScope, paint))
            }
        }
    }
}
