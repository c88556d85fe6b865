/*
 * Waits delayFactor times 50 milliseconds and then sets the flag to true; for example, a factor of
 * 4 gives a 200 ms wait.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFlagSetter(
    private val delayFactor: Int,
    private val flagState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val nanos = delayFactor.toLong() * 50L
        delay(nanos)
        flagState.value = true
    }
}
