/*
 * Maps a pointer's vertical position to one entry of a list and hands that entry to the callback.
 */
package app.ui3

import androidx.compose.ui.input.pointer.PointerInputChange

class SliderChangeHandler(
    private val bubblePadding: Float,
    private val itemSpacing: Float,
    private val colors: List<Any?>,
    private val scope: (Any?) -> Unit
) : kotlin.jvm.functions.Function2<PointerInputChange, Float, Unit> {
    override fun invoke(
        change: PointerInputChange,
        maxPx: Float
    ) {
        val p1 = maxOf(change.position.y - bubblePadding, 0f)
        // For example, with bubblePadding 10, itemSpacing 40 and y 95, the offset is 85 and the
        // index is 2; colors must be non-empty for the clamp.
        val index = (p1 / itemSpacing).toInt()
        val clampedIndex = index.coerceIn(0, colors.size - 1)
        scope.invoke(colors[clampedIndex])
    }
}
