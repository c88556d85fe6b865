package app.ui3

import androidx.compose.runtime.MutableState

/**
 * Clears the message in [errorState] 2.6 s after it was set.
 */
suspend fun AutoClearErrorTask(
    errorState: MutableState<String?>
) {
    // An already-null message means there is nothing to clear.
    if (errorState.value != null) {
        // If the coroutine is cancelled during this wait, the message stays.
        kotlinx.coroutines.delay(2600)
        errorState.value = null
    }
}
