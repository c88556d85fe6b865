/*
 * Fetches one hotel order by id through the authenticated API and writes the result into two state
 * holders that the caller supplies.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.HotelOrder

// Loads the order into orderState on success; loadingState is cleared whatever the outcome
class HotelOrderLoader2(
    private val orderId: String,
    private val orderState: S0.c0_2<Any?>,
    private val loadingState: S0.c0_2<Any?>
) {
    suspend fun load() {
        try {
            val response = SessionManager.getAuthApi().getHotelOrder(orderId)
            if (response.success) orderState.value = response.data as HotelOrder?
        } catch (e: Exception) { }
        loadingState.value = false
    }
}
