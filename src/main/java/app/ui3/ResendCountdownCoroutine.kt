/*
 * One-second tick that decrements a positive count; it does nothing at zero or below.
 */
package app.ui3

import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
suspend fun ResendCountdownCoroutine(countState: MutableState<Int>) {
    if (countState.value > 0) {
        kotlinx.coroutines.delay(1000)
        countState.value = countState.value - 1
    }
}
