/*
 * Shows the content immediately, then shows the particle layer 250 ms later.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun fadeInAnimation(
    contentAlpha: MutableState<Float>,
    particleAlpha: MutableState<Float>
) {
    contentAlpha.value = 1f
    delay(250)
    particleAlpha.value = 1f
}
