/*
 * Fetches the device session on the IO dispatcher, stores the possibly null result, and then
 * clears loading. If fetch throws, neither state is written.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.DesktopSessionFetcher
import app.api.DeviceSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadConfigState(
    ipConfigState: MutableState<DeviceSession?>,
    loadingState: MutableState<Boolean>,
) {
    ipConfigState.value = withContext(Dispatchers.IO) { DesktopSessionFetcher(this).fetch() }
    loadingState.value = false
}
