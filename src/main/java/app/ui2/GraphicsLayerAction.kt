/*
 * Applies a uniform scale to a graphics layer and shows it fully opaque when active, otherwise at
 * the given inactive alpha.
 */
package app.ui2

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerAction(
    private val scale: Float,
    private val inactiveAlpha: Float,
    private val active: Boolean
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = scale
        graphicsLayer.scaleY = scale
        graphicsLayer.alpha = if (active) 1f else inactiveAlpha
    }
}
