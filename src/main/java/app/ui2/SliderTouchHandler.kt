/*
 * On press, accepts the touch only if its x lies within 24 of the span from offsetState to
 * offsetState plus maxWidth, and sets flagRef to true when it misses. An accepted touch records
 * the grab offset and start time and restarts the trail with a zero point.
 */
package app.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

class SliderTouchHandler(
    private val flagRef: Ref.BooleanRef,
    private val maxWidth: Float,
    private val grabOffsetRef: Ref.FloatRef,
    private val points: MutableList<TrailPoint>,
    private val offsetState: MutableFloatState,
    private val startTimeState: MutableLongState,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val offset = p1 as Offset
        val x = offset.x
        val touchMargin = 24.0f

        val isOutsideLeft = x < offsetState.floatValue - touchMargin
        val offsetRight = offset.x
        val isOutsideRight = offsetRight > offsetState.floatValue + maxWidth + touchMargin

        // A touch that misses the handle does not start a drag
        val isOutside = isOutsideLeft || isOutsideRight
        flagRef.element = isOutside

        if (!isOutside) {
            val delta = offset.x
            // Touching at 120 with the handle at 100 stores 20.
            grabOffsetRef.element = delta - offsetState.floatValue
            val timestamp = System.currentTimeMillis()
            startTimeState.longValue = timestamp
            points.clear()
            points.add(TrailPoint(0, 0L, 0))
        }
    }
}
