/*
 * Writes the current epoch milliseconds into timeState every 33 ms, about 30 times a second.
 */
package app.video

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun runTimeTicker(timeState: MutableState<Long>, running: Boolean) {
    // running is fixed when the call is made, so true loops until the coroutine is cancelled and
    // false returns at once.
    while (running) {
        timeState.value = System.currentTimeMillis()
        delay(33)
    }
}
