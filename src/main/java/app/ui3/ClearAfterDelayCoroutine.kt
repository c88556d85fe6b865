/*
 * Clears a non-null error after two seconds; a null error returns at once.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ClearAfterDelayCoroutine(
    errorState: MutableState<String?>
) {
    if (errorState.value != null) {
        delay(2000L)
        errorState.value = null
    }
}
