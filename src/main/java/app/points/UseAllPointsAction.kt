package app.points

import androidx.compose.runtime.MutableState

/** The points sheet's 全部使用 (app/address/PointsDiscountSheet): every available point into the sheet's input. */
class UseAllPointsAction(private val points: Int, private val input: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        input.value = points.toString()
    }
}
