/*
 * Clears the toast after 1.6 seconds. Cancelling the coroutine during the delay leaves the toast
 * shown.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun toastResetTask(toastState: MutableState<String?>) {
    delay(1600L)
    toastState.value = null
}
