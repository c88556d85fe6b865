package app.booking

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.ui2.NavigationAction

/**
 * The hotel booking form's submit (RouteComposable case 19; in no file, written from that call): kind 1 opens the
 * submitted order's payment page with the form popped (NavigationAction 1).
 */
class BookingRouteLambda(
    private val hotelId: Int,
    private val roomTypeId: Int,
    private val kind: Int,
    private val navController: NavController,
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(orderNo: String) {
        navController.navigate("hotelPay/$orderNo", NavigationAction(hotelId, roomTypeId, kind) as NavOptionsBuilder.() -> Unit)
    }
}
