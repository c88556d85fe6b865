/*
 * Loads privacy settings through the auth API and stores them only when the response reports
 * success and carries data. Any exception is swallowed.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.PrivacySettings

suspend fun PrivacySettingsCoroutine(
    privacySettingsState: MutableState<PrivacySettings?>,
    loadingState: MutableState<Boolean>
) {
    try {
        val response = SessionManager.getAuthApi().getPrivacySettings()
        try {
            if (response.success && response.data != null) {
                privacySettingsState.value = (response.data as PrivacySettings)
            }
        } catch (e: Exception) {
            // Errors are ignored; loading ends below
        }
    } catch (e: Exception) {
        // Errors are ignored; loading ends below
    }
    // Runs in every case after the attempt, so a loading flag set before the call always ends
    // false.
    loadingState.value = false
}
