/*
 * Sends one privacy flag to the server and copies it into settingsState only after a successful
 * response. A thrown error or an unsuccessful response leaves local state unchanged.
 */
package app.ui3

import app.api.SessionManager
import app.snapshot.MutableState
import com.belleno.app.data.model.PrivacySettings

class PrivacyToggleTask(
    private val settingKey: String,
    private val enabled: Boolean,
    private val settingsState: MutableState<PrivacySettings>
) {
    suspend fun toggle() {
        try {
            val api = SessionManager.getAuthApi()
            val response = api.updatePrivacySettings(mapOf(settingKey to enabled))
            if (!response.success) return
        } catch (e: Exception) {
            return
        }
        try {
            // Only showTypingStatus and showOnlineStatus are copied locally. Any other key is
            // still sent to the server, but settingsState keeps its old value.
            settingsState.value = when (settingKey) {
                "showTypingStatus" -> settingsState.value.copy(showTypingStatus = enabled)
                "showOnlineStatus" -> settingsState.value.copy(showOnlineStatus = enabled)
                else -> settingsState.value
            }
        } catch (e: Exception) {
        }
    }
}
