/*
 * Sets visibleState to false at once; when autoHide is true, it sets it back to true after 350 ms.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedVisibilityEffect(autoHide: Boolean, visibleState: MutableState<Boolean>) {
    if (!autoHide) {
        visibleState.value = false
    } else {
        visibleState.value = false
        delay(350)
        visibleState.value = true
    }
}
