/*
 * Runs one countdown step: a positive count waits one second and drops by one, while zero or
 * negative counts stay unchanged.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun CooldownTicker(countdownState: MutableIntState) {
    if (countdownState.intValue > 0) {
        delay(1000)
        countdownState.intValue = countdownState.intValue - 1
    }
}
