/*
 * Draws a wrapped drawable clipped to a circle of diameter size centered in its bounds. Alpha,
 * color filter, opacity and bounds pass through to the wrapped drawable, and onBoundsChange keeps
 * the circle centered.
 */
package splash

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable

class CircleClipDrawable(val drawable: Drawable, size: Float) : Drawable() {
    val clipPath = Path().apply {
        addCircle(0f, 0f, size / 2f, Path.Direction.CW)
    }

    private var clipCenterX = 0f
    private var clipCenterY = 0f

    override fun draw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        drawable.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = drawable.opacity

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        drawable.bounds = bounds
        // Shifts the path by the change of center since the last call: bounds 0,0,100,100 first
        // move the origin circle by 50,50, and then bounds 20,20,120,120 move it by 20,20.
        clipPath.offset(bounds.exactCenterX() - clipCenterX, bounds.exactCenterY() - clipCenterY)
        clipCenterX = bounds.exactCenterX()
        clipCenterY = bounds.exactCenterY()
    }
}
