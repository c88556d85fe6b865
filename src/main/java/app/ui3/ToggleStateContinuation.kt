/*
 * Sends a collect request for the given index and flips flag only when the response reports
 * success. Exceptions are swallowed. loading is cleared in finally, whether the call succeeds,
 * fails or throws.
 */
package app.ui3

import app.api.SessionManager
import kotlinx.coroutines.CoroutineScope

class ToggleStateContinuation(
    private val index: Int,
    private val flag: androidx.compose.runtime.MutableState<Boolean>,
    private val loading: androidx.compose.runtime.MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            val response = SessionManager.authApi.collectCar(index)
            if (response.success) flag.value = !flag.value
        } catch (_: Exception) {
        } finally {
            loading.value = false
        }
    }
}
