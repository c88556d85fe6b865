/*
 * Handles each drag event of a slider captcha. Unless done is set, it consumes the pointer change
 * and moves the thumb to the pointer's distance from startX, clamped to the track width. It then
 * appends a trail point holding the offset scaled to the puzzle's range, the elapsed time and an
 * adjusted y. dragAmount is not used.
 */
package app.ui2

import androidx.compose.ui.input.pointer.PointerInputChange
import com.belleno.app.data.model.SliderCaptchaPuzzle
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class SliderDragHandler(
    val done: Ref.BooleanRef,
    val startX: Ref.FloatRef,
    val trackWidth: Float,
    val trail: MutableList<TrailPoint>,
    val puzzle: SliderCaptchaPuzzle,
    val thumbWidth: Float,
    val offsetState: androidx.compose.runtime.MutableFloatState,
    val timer: S0.l0_2
) : Function2<PointerInputChange, Float, Unit> {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // After done is set, later events are neither consumed nor recorded.
        if (done.element) return
        change.consume()
        val pos = change.position
        val moved = pos.x - startX.element
        val clamped = moved.coerceIn(0f, trackWidth)
        val offset = offsetState as S0.j0_2
        offset.f(clamped)
        // Map the slider offset onto the puzzle's offset range
        val normalized = (offset.e() / trackWidth * puzzle.maxOffset).roundToInt()
        // Subtracts half the thumb width, each value rounded, e.g. y 40.4 with thumbWidth 50 gives
        // 40 − 25 = 15.
        val y = pos.y.roundToInt() - (thumbWidth / 2).roundToInt()
        // Milliseconds elapsed since the value held by timer.
        val t = System.currentTimeMillis() - timer.e()
        trail.add(TrailPoint(normalized, t, y))
    }
}
