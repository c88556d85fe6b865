/*
 * Suspends while counting the state down by one each second, and returns once the value is zero or
 * less.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun CountdownLoop(countdownState: MutableState<Int>) {
        while (countdownState.value > 0) {
            delay(1000L)
            countdownState.value = countdownState.value - 1
        }
    }
