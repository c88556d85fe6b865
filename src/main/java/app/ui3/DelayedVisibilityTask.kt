package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * DelayedVisibilityTask — Sets a state to true after a delay.
 *
 * @param delayUnits Time unit count (multiplied by 50ms = total delay)
 * @param visibleState State that is set to true once the delay has passed
 */
class DelayedVisibilityTask(
    private val delayUnits: Int,
    private val visibleState: MutableState<Boolean>
) {
    /**
     * Waits delayUnits × 50 ms, so 4 units wait 200 ms; the Long multiply avoids Int overflow, and
     * zero or negative units set the state at once.
     */
    suspend fun run() {
        // Calculate delay in milliseconds
        val delayMs = delayUnits * 50L

        // Wait for delay
        delay(delayMs)

        // Trigger visibility state
        visibleState.value = true
    }
}
