package app.ui2

import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Turns the horizontal part of a drag into a change of [offset], kept within 0..[maxOffset].
 */
class ZoomPanLambda(
    val scale: Float,
    val offset: MutableLongState,
    val viewportSize: Long,
    val maxOffset: Long,
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(p1: PointerInputChange, p2: Offset) {
        // Only the horizontal drag counts. Example: x = 10, scale = 2, viewportSize = 100 gives 10
        // / 2 * 100 = 500. toLong drops the fraction toward zero.
        val f = p2.x / scale
        // The result is clamped, so dragging past either end leaves the offset at 0 or maxOffset.
        offset.longValue = (offset.longValue + (f * viewportSize).toLong()).coerceIn(0L, maxOffset)
    }
}
