/*
 * Computes a pixel offset: x is the animated value, only when dynamic mode is on, plus xDp times
 * the integer density; y is yDp times the same density.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class OffsetAction(
    private val useDynamic: Boolean,
    private val offsetSource: Animatable<Float, AnimationVector1D>,
    private val xDp: Float,
    private val density: Int,
    private val yDp: Float
) : (Density) -> IntOffset {

    override fun invoke(offset: Density): IntOffset {
        // Example: an animated value of 12.6 rounds to 13; with xDp 4 and density 3, x becomes 13
        // + 12 = 25.
        val baseOffset = (if (useDynamic) offsetSource.value else 0.0f).roundToInt()
        return IntOffset(
            baseOffset + (xDp * density.toFloat()).roundToInt(),
            (yDp * density.toFloat()).roundToInt()
        )
    }
}
