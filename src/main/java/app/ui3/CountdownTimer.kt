/*
 * One tick: waits a second then decrements, so 3 becomes 2; non-positive values return
 * immediately.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun CountdownTimer(countdown: MutableState<Int>) {
    if (countdown.value <= 0) return
    delay(1000L)
    countdown.value = countdown.value - 1
}
