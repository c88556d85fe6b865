/*
 * Launches a coroutine that fetches a hotel order by id and stores it only when the response
 * reports success.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.HotelOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.hotelOrderLoader(
    orderId: String,
    orderState: MutableState<HotelOrder?>,
    loadingState: MutableState<Boolean>
) {
    launch {
        try {
            val res = SessionManager.getAuthApi().getHotelOrder(orderId)
            if (res.success) orderState.value = res.data
        } catch (e: Exception) {
            // the order state is left unchanged
        } finally {
            // This runs after success, failure or an exception, so the loading flag always clears.
            loadingState.value = false
        }
    }
}
