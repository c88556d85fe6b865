/*
 * Calls refreshIncomingCount on stateHolder only when enabled is true, and otherwise does nothing.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.ui.refreshIncomingCount

suspend fun ConditionalDelayTask(enabled: Boolean, stateHolder: MutableState<Int>) {
    if (enabled) {
        refreshIncomingCount(stateHolder)
    }
}
