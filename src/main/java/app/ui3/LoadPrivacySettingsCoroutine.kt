/*
 * Copies privacy settings into state only on a successful response carrying data; failures and
 * exceptions keep the previous value, and loading is then cleared.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.PrivacySettings

suspend fun loadPrivacySettingsCoroutine(privacySettings: MutableState<PrivacySettings?>, loading: MutableState<Boolean>) {
    var settings: PrivacySettings?
    try {
        val response = SessionManager.getAuthApi().getPrivacySettings()
        if (response.success && response.data != null) {
            settings = response.data
            privacySettings.value = settings
        }
    } catch (e: Exception) {
    }
    loading.value = false
}
