/*
 * Forwards the position and four shared state holders to HotelScreens.loadHotelAndReviews, passing
 * only whether a hotel was given, never the hotel itself.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.Hotel

class HotelStateUpdater(
    private val hotel: Hotel?,
    private val position: Int,
    private val roomState: MutableState<Any?>,
    private val priceState: MutableState<Any?>,
    private val checkInState: MutableState<Any?>,
    private val checkOutState: MutableState<Any?>
) {
    suspend fun update() {
        val hasHotel = hotel != null
        HotelScreens.loadHotelAndReviews(position, roomState, priceState, checkInState, checkOutState, hasHotel)
    }
}
