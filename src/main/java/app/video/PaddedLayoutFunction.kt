package app.video

import app.ui3.CanvasDrawer

class PaddedLayoutFunction(
    private val paddingX: Float,
    private val paddingY: Float,
) : Function3<E1.X_2, E1.U_2, d2.a_2, Any> {
    override fun invoke(scope: E1.X_2, measurable: E1.U_2, constraints: d2.a_2): Any {
        // Measure without minimum width and height
        val placeable = measurable.P(d2.a_2.a(constraints.a, 0, 0, 0, 0, 10))
        // The layout takes the placeable's a and b unchanged; the padding values go only to
        // CanvasDrawer.
        return scope.o(placeable.a, placeable.b, emptyMap(), CanvasDrawer(paddingX, paddingY, 2, placeable))
    }
}
