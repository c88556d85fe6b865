package app.cache

import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.ui3.LoadCarDetail
import app.ui3.ToggleStateContinuation
import com.belleno.app.data.model.Car
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.coroutineScope

/**
 * The car details held in memory by car id: the detail page starts from a held car and refreshes it
 * through the API; a collect toggle and a removal go to the API and keep the held copy in step.
 * Failures are swallowed, as the detail loader does (app.ui3.LoadCarDetail).
 */
object CarCache {
    private val cars: MutableMap<Int, Car> = ConcurrentHashMap()

    fun get(carId: Int): Car? = cars[carId]

    /** Holds a car that app.ui3.LoadCarDetail loaded. */
    fun put(carId: Int, car: Car) {
        cars[carId] = car
    }

    /**
     * The car as the server gives it now, held for the next visit (put by
     * app.ui3.LoadCarDetail, which this runs); null when it can't be had.
     */
    suspend fun load(carId: Int): Car? {
        val car = mutableStateOf<Car?>(null)
        LoadCarDetail(carId, car, mutableStateOf(false), mutableStateOf(true))
        return car.value
    }

    suspend fun remove(carId: Int) {
        try {
            SessionManager.getAuthApi().deleteCar(carId)
        } catch (_: Exception) {
        }
        cars.remove(carId)
    }

    /** The collect goes through app.ui3's ToggleStateContinuation: the held flag flips only when the server took it. */
    suspend fun updateCollected(carId: Int, collected: Boolean) {
        val state = mutableStateOf(!collected)
        coroutineScope { ToggleStateContinuation(carId, state, mutableStateOf(true))(this) }
        cars[carId]?.let { cars[carId] = it.copy(isCollected = state.value) }
    }
}
