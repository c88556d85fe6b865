package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Clears the flag three seconds after it was set.
class ResetAfterDelay(
    private val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only a flag that is already true is cleared, 3000 ms later. A false flag returns at
        // once.
        if (flag.value) {
            delay(3000L)
            flag.value = false
        }
    }
}
