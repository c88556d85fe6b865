/*
 * Applies one frame of a press or expand animation to a graphics layer. Scale and translation come
 * straight from the constructor and act around the top-left corner.
 */
package app.ui3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.dp

class PressScaleLayer(
    private val scaleX: Float,
    private val scaleY: Float,
    private val translationX: Float,
    private val translationY: Float,
    private val progress: Float,
    private val shape: Any?
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(layerScope: GraphicsLayerScope) {
        with(layerScope) {
            this.scaleX = this@PressScaleLayer.scaleX
            this.scaleY = this@PressScaleLayer.scaleY
            this.translationX = this@PressScaleLayer.translationX
            this.translationY = this@PressScaleLayer.translationY
            transformOrigin = TransformOrigin(0.0f, 0.0f)
            // Below 0.98 progress, the layer is clipped to rounded corners of (1 - progress) × 16
            // dp, for example 8 dp at 0.5. From 0.98 up, the corners are square and clipping is
            // off.
            clip = progress < 0.98f
            this.shape = if (progress < 0.98f) {
                RoundedCornerShape(((1.0f - progress) * 16.0f).dp)
            } else {
                RoundedCornerShape(0)
            }
            // This reads the constructor's shape, not the layer's. When it is null, alpha follows
            // progress but never drops under 0.35, so 0.2 gives 0.35; otherwise the layer stays
            // opaque.
            alpha = if (this@PressScaleLayer.shape == null) progress.coerceIn(0.35f, 1.0f) else 1.0f
        }
    }
}
