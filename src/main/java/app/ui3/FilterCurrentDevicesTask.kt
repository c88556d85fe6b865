/*
 * Asks the auth API to remove every other login device, then trims the local device list to the
 * current device and reports the outcome through a status message.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import com.belleno.app.R
import com.belleno.app.data.model.LoginDevice
import app.api.SessionManager

class FilterCurrentDevicesTask(
    private val devicesState: MutableState<List<LoginDevice>>,
    private val statusMessageState: MutableState<String>,
    private val context: Context
) {

    suspend fun run() {
        try {
            SessionManager.authApi.deleteOtherLoginDevices()
        } catch (e: Exception) {
            statusMessageState.value = context.getString(R.string.account_logout_others_failed)
            // Returning here leaves the local list untouched when the server call failed.
            return
        }
        try {
            // For example, three devices with one marked current become a one-element list.
            devicesState.value = devicesState.value.filter { it.isCurrent }
            statusMessageState.value = context.getString(R.string.account_logout_others_success)
        } catch (e: Exception) {
            statusMessageState.value = context.getString(R.string.account_logout_others_failed)
        }
    }
}
