/*
 * Sends the car's id to collectCar and discards any exception it throws.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.Car

suspend fun carDeleteCoroutine(car: Car) {
    try {
        SessionManager.getAuthApi().collectCar(car.id)
    } catch (_: Exception) {}
}
