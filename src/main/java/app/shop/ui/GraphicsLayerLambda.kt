/*
 * Reads the current value of alphaState through d() on each invoke and either applies it to a
 * graphicslayer.P_2 or turns it into a packed d2.j_2, with kind choosing the body. Kinds 2, 3 and
 * 4 and every unlisted kind pass the value to both w and z; kind 5 also calls g(1).
 */
package app.shop.ui

// graphicsLayer and offset lambdas driven by an animated float value.
class GraphicsLayerLambda(prop: g0.d_2, kind: Int) : (Any?) -> Any? {
    val caseIndex = kind
    val alphaState = prop

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val layer = p1 as graphicslayer.P_2
                val position: Float = (alphaState.d() as Number).toFloat()
                val target = LayerScaling.targetSize(layer, position)
                val current = LayerScaling.currentSize(layer, position)
                // Passes target divided by current, e.g. 120 / 80 = 1.5; a current of 0 yields 1.0
                // instead of dividing by zero.
                layer.z(if (current == 0.0f) 1.0f else target / current)
                layer.F(LayerScaling.pivot)
            }
            1 -> {
                val x = (alphaState.d() as Number).toFloat()
                // The result of Q5.a_2.e(x) goes into the upper 32 bits and the lower 32 bits are
                // zero. Only this branch returns a value other than Unit.
                val packed = (Q5.a_2.e(x).toLong() shl 32) or (0L and 0xFFFFFFFFL)
                return d2.j_2(packed)
            }
            2, 3, 4 -> {
                val layer = p1 as graphicslayer.P_2
                val alphaStateLocal = alphaState
                layer.w((alphaStateLocal.d() as Number).toFloat())
                layer.z((alphaStateLocal.d() as Number).toFloat())
            }
            5 -> {
                val layer = p1 as graphicslayer.P_2
                val alphaStateLocal = alphaState
                layer.w((alphaStateLocal.d() as Number).toFloat())
                layer.z((alphaStateLocal.d() as Number).toFloat())
                layer.g(1)
            }
            else -> {
                val layer = p1 as graphicslayer.P_2
                val alphaStateLocal = alphaState
                layer.w((alphaStateLocal.d() as Number).toFloat())
                layer.z((alphaStateLocal.d() as Number).toFloat())
            }
        }
        return Unit
    }
}
