/*
 * Clears a transient message state to null after 1.8 seconds.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ResetAfterDelay(state: MutableState<String?>) {
    delay(1800)
    state.value = null
}
