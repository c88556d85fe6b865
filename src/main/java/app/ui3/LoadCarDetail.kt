/*
 * Fetches a car by id, then publishes it, its collected flag and a CarCache entry together.
 * Failures and exceptions leave every state unchanged.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.cache.CarCache
import com.belleno.app.data.model.Car

suspend fun LoadCarDetail(
    carId: Int,
    carDetailState: MutableState<Car?>,
    isCollectedState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
) {
    try {
        val response = SessionManager.getAuthApi().getCar(carId)
        if (response.success && response.data != null) {
            carDetailState.value = response.data!!
            isCollectedState.value = response.data!!.isCollected
            CarCache.put(carId, response.data!!)
        }
    } catch (e: Exception) {
    } finally {
        // Placed in finally so loading ends whether the request succeeds, fails or throws.
        loadingState.value = false
    }
}
