package app.transition

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * The offset of a vertical slide (kind 7, the exit of slideOutVertically): the given function of
 * the full height, on the y axis.
 */
class SlideLambda(val kind: Int, val offsetY: (Int) -> Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, offsetY(size.height))
}
