package app.video

import androidx.compose.ui.unit.Constraints
import app.ui3.CanvasDrawer

class PaddedLayoutFunction(
    private val paddingX: Float,
    private val paddingY: Float,
) : Function3<E1.X_2, E1.U_2, Constraints, Any> {
    override fun invoke(scope: E1.X_2, measurable: E1.U_2, constraints: Constraints): Any {
        // Measure without minimum width and height
        val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
        // The layout takes the placeable's width and height unchanged; the padding values go only to
        // CanvasDrawer.
        return scope.o(placeable.width, placeable.height, emptyMap<Any?, Any?>(), CanvasDrawer(paddingX, paddingY, 2, placeable))
    }
}
