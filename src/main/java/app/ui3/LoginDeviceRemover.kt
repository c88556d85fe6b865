/*
 * Deletes one login device through the auth API, then drops every entry with its id from the shown
 * list and sets a success message. Any exception sets the failure message instead and leaves the
 * list unchanged.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.LoginDevice

class LoginDeviceRemover(private val loginDevice: LoginDevice, private val context: Context, private val devices: MutableState<List<LoginDevice>>, private val message: MutableState<String?>) {
    suspend fun remove() {
        try {
            SessionManager.getAuthApi().deleteLoginDevice(deviceId = loginDevice.id)
            devices.value = devices.value.filter { it.id != loginDevice.id }
            message.value = context.getString(2131821143)
        } catch (e: Exception) {
            message.value = context.getString(2131821142)
        }
    }
}
