/*
 * Waits 1600 ms in the calling coroutine, then sets state to null.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun clearStateAfterDelay(state: MutableState<Any?>) {
    delay(1600)
    state.value = null
}
