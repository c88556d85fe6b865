package app.ui3

import androidx.compose.runtime.MutableState
import app.api.DeviceSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Refreshes the desktop session every 30 seconds for as long as polling is enabled.
suspend fun pollDesktopSession(enabled: Boolean, session: MutableState<DeviceSession?>) {
    // enabled is a plain value, so a true loop only ends when the coroutine is cancelled. If it is
    // false, the function returns at once.
    while (enabled) {
        session.value = withContext(Dispatchers.IO) {
            try {
                DeviceApi.fetchDesktopSession()
            } catch (e: Exception) {
                // A failed request also sets the session to null.
                null
            }
        }
        delay(30000L)
    }
}
