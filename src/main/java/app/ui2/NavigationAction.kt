/*
 * Kind 0 returns an IntOffset from x and y; any other kind pops the back stack to the hotelBooking
 * route built from x and y and returns Unit.
 */
package app.ui2

import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavOptionsBuilder
import app.navigation.NavigationLambda

class NavigationAction(
    private val x: Int,
    private val y: Int,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // An x of -5 gives IntOffset(0, y).
            0 -> return IntOffset(if (x < 0) 0 else x, y)
            else -> {
                (p1 as NavOptionsBuilder).popUpTo("hotelBooking/$x/$y") { NavigationLambda(14)(this) }
                return Unit
            }
        }
    }
}
