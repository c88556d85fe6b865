/*
 * Suspends until settingsState becomes true, then returns that true value.
 */
package app.ui2

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

private suspend fun KeepAliveStateCollector(settingsState: State<Boolean>) =
    snapshotFlow { settingsState.value }.first { it }
