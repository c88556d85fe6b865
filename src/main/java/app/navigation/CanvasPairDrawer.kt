/*
 * Draws two chat bubble icons side by side, pushed apart by an animated distance, then a pair of
 * concentric dots near the bottom-right whose radii scale with a second animated value; every size
 * comes from the canvas size or toPx.
 */
package app.navigation

import app.account.ui.drawChatBubbleIcon
import app.ui.home.Animatable
import graphicslayer.DrawScope

class CanvasPairDrawer(
    val outlined: Animatable,
    val color: Long,
    val alpha: Animatable,
    val strokeColor: Long,
    val outlined2: Boolean,
) : Function1<DrawScope, Unit> {

    /**
     * Both bubbles share a width of 57%, a height of 75% and a top that centers them vertically;
     * only their horizontal center and the final flag differ.
     */
    override fun invoke(drawScope: DrawScope) {
        val chatBubbleWidth = Float.fromBits((drawScope.size shr 32).toInt()) * 0.57f
        val chatBubbleHeight = Float.fromBits((drawScope.size and 0xffffffffL).toInt()) * 0.75f
        val canvasDrawScope2 = (Float.fromBits((drawScope.size and 0xffffffffL).toInt()) - chatBubbleHeight) / 2.0f
        val maxSide = drawScope.toPx(6.5f)
        // The outlined value, converted with toPx, is each bubble's offset from the canvas
        // midpoint; a value of 0 places both at the center.
        val dpToPx = drawScope.toPx((outlined.value as Number).toFloat())
        drawChatBubbleIcon(
            chatBubbleWidth,
            drawScope,
            outlined2,
            strokeColor,
            color,
            canvasDrawScope2,
            chatBubbleHeight,
            maxSide,
            Float.fromBits((drawScope.size shr 32).toInt()) / 2.0f - dpToPx,
            false
        )
        drawChatBubbleIcon(
            chatBubbleWidth,
            drawScope,
            outlined2,
            strokeColor,
            color,
            canvasDrawScope2,
            chatBubbleHeight,
            maxSide,
            Float.fromBits((drawScope.size shr 32).toInt()) / 2.0f + dpToPx,
            true
        )
        // Both dots share the same center, packed as x in the high and y in the low 32 bits.
        val innerDotRadius = drawScope.toPx(3.2f) * (alpha.value as Number).toFloat()
        val innerDotX = Float.fromBits((drawScope.size shr 32).toInt()) * 0.86f
        val innerDotY = Float.fromBits((drawScope.size and 0xffffffffL).toInt()) * 0.82f
        drawScope.drawCircle(
            color,
            innerDotRadius,
            (innerDotX.toRawBits().toLong() shl 32) or (innerDotY.toRawBits().toLong() and 0xffffffffL)
        )
        // The strokeColor dot is smaller and drawn second, so it sits on top of the color dot; an
        // alpha value of 0 shrinks both to radius 0.
        val dotRadius = drawScope.toPx(2.2f) * (alpha.value as Number).toFloat()
        val dotX = Float.fromBits((drawScope.size shr 32).toInt()) * 0.86f
        val dotY = Float.fromBits((drawScope.size and 0xffffffffL).toInt()) * 0.82f
        drawScope.drawCircle(
            strokeColor,
            dotRadius,
            (dotX.toRawBits().toLong() shl 32) or (dotY.toRawBits().toLong() and 0xffffffffL)
        )
    }
}
