/*
 * Draws a bitmap sized by the base scale times the live scale state and panned by the live offset
 * states about a center point. It then dims four strips around a fixed frame and outlines the
 * frame in translucent white. The states are read on every draw, so changes to them show on the
 * next frame.
 */
package app.ui2

import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import android.graphics.Bitmap

internal class BitmapDrawAction(
    private val scale: Float,
    private val width: Float,
    private val height: Float,
    private val centerX: Float,
    private val centerY: Float,
    private val borderWidth: Float,
    private val borderHeight: Float,
    private val shadowOffset: Float,
    private val bottomLimit: Float,
    private val density: Density,
    private val scaleState: MutableFloatState,
    private val offsetXState: MutableFloatState,
    private val offsetYState: MutableFloatState,
    private val bitmap: Bitmap
) : (DrawScope) -> Unit {

    override fun invoke(graphicsLayer: DrawScope) {
        // Example: scale 0.5 and a scale state of 2 give a factor of 1, which keeps a width of
        // 200.
        val scaleFactor = scaleState.floatValue * scale
        val width = width * scaleFactor
        val height = height * scaleFactor
        // Centers the scaled image before panning: centerX 300 and a scaled width of 200 put the
        // left edge at the x offset plus 200.
        val translateX = offsetXState.floatValue + (centerX - (width / 2.0f))
        val translateY = offsetYState.floatValue + (centerY - (height / 2.0f))
        val drawCanvas = graphicsLayer.drawContext.canvas

        val paint = Paint().apply {
            isFilterBitmap = true
            isAntiAlias = true
        }
        // A null source rect stretches the whole bitmap into the destination rect.
        drawCanvas.nativeCanvas.drawBitmap(bitmap, null, RectF(translateX, translateY, translateX + width, translateY + height), paint)

        val shadowAlpha = Color.Black.copy(alpha = 0.55f)
        // The frame depends only on the border size, so it stays fixed while the image moves under
        // it.
        val left = centerX - (borderWidth / 2.0f)
        val centerTop = centerY - (borderHeight / 2.0f)
        val right = centerX + (borderWidth / 2.0f)
        val centerY2 = centerY + (borderHeight / 2.0f)

        // Dim the four areas around the frame
        graphicsLayer.drawRect(shadowAlpha, Offset(0.0f, 0.0f), Size(shadowOffset, centerTop))
        // Sizes are clamped at zero, so a frame past its limits gives an empty rect rather than a
        // negative one.
        graphicsLayer.drawRect(shadowAlpha, Offset(0.0f, centerY2), Size(shadowOffset, (bottomLimit - centerY2).coerceAtLeast(0.0f)))
        graphicsLayer.drawRect(shadowAlpha, Offset(0.0f, centerTop), Size(left, (centerY2 - centerTop).coerceAtLeast(0.0f)))
        graphicsLayer.drawRect(shadowAlpha, Offset(right, centerTop), Size((shadowOffset - right).coerceAtLeast(0.0f), (centerY2 - centerTop).coerceAtLeast(0.0f)))

        val borderAlpha = Color.White.copy(
            alpha = 0.9f)

        val bounds = with(density) { 1.dp.toPx() }

        graphicsLayer.drawRect(
            color = borderAlpha,
            topLeft = Offset(left, centerTop),
            size = Size(right - left, centerY2 - centerTop),
            style = Stroke(width = bounds)
        )
    }
}
