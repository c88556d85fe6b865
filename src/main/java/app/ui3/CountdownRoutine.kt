/*
 * Waits one second, then lowers a positive countdown by one; zero or below returns at once.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class CountdownRoutine(private val countdown: MutableState<Int>) {
    suspend fun run() {
        if (countdown.value > 0) {
            delay(1000L)
            countdown.value = countdown.value - 1
        }
    }
}
