/*
 * Waits one second, then lowers a positive counter by one; at zero or below it returns at once, so
 * each further tick needs another call.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@Suppress(names = ["UNCHECKED_CAST", "UNUSED_PARAMETER"])
suspend fun CountdownCoroutine(secondsLeft: MutableState<Int>) {
    if (secondsLeft.value > 0) {
        delay(1000)
        secondsLeft.value = secondsLeft.value - 1
    }
}
