/*
 * Sends a collect request for targetId and flips toggleState when the server reports success.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

class ToggleStateAction(
        private val targetId: Int,
        private val toggleState: MutableState<Boolean>,
        private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            val response = SessionManager.authApi.collectCar(targetId)
            if (response.success) {
                // Inverts the local value instead of reading it from the response.
                toggleState.value = !toggleState.value
            }
        } catch (e: Exception) {
            
        } finally {
            // Always clears the loading flag, even after an exception.
            loadingState.value = false
        }
    }
}
