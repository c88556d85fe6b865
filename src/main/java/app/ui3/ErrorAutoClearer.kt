/*
 * Clears a non-null error message after a two-second suspending delay and returns at once when it
 * is already null.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ErrorAutoClearer(
    private val errorState: MutableState<String?>
) {
    suspend fun clear() {
        if (errorState.value != null) {
            delay(2000)
            errorState.value = null
        }
    }
}
