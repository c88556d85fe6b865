/*
 * Suspends for intervalFactor × 30 ms, so a factor of 4 waits 120 ms, then raises flagState.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun DelayedFlagUpdate(
    intervalFactor: Int,
    flagState: MutableState<Boolean>
) {
    delay(intervalFactor * 30L)
    flagState.value = true
}
