package app.callbacks

import androidx.compose.runtime.MutableState

/**
 * The points sheet's 确认 (app/address/PointsDiscountSheet builds it as kind 5, the only kind any file builds):
 * the entered points, at most the available ones (blank: none), to the sheet's callback.
 */
class ReviewImageCallback(
    private val onValueChange: (Any?) -> Any?,
    private val points: Int,
    private val input: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        onValueChange(minOf((input.value as String).toIntOrNull() ?: 0, points))
    }
}
