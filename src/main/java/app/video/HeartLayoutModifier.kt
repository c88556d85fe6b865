package app.video

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** Places showPulsingDots' heart centred on the tap at (x, y), raised by the offset animatable's value (written from its call). */
class HeartLayoutModifier(private val x: Float, private val y: Float, private val offset: g0.d_2) :
    (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height) {
            placeable.place((x - placeable.width / 2f).toInt(), (y - placeable.height / 2f + (offset.d() as Number).toFloat()).toInt())
        }
    }
}
