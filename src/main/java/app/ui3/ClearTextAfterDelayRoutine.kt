/*
 * Waits two seconds in a coroutine, then empties the given text state.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ClearTextAfterDelayRoutine(
    private val text: MutableState<String>
) {
    suspend fun run() {
        delay(2000L)
        text.value = ""
    }
}
