/*
 * Fetches the privacy settings and stores them only when the response reports success and carries
 * data. A failure or an empty response leaves privacyState unchanged.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.PrivacySettings

/**
 * 隐私设置加载。
 */
internal suspend fun PrivacySettingsLoader(
    privacyState: MutableState<PrivacySettings?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        val resp = SessionManager.getAuthApi().getPrivacySettings()
        if (resp.success && resp.data != null) privacyState.value = resp.data
    } catch (_: Exception) {
    } finally {
        // The loading flag is cleared on success, on an empty response and on an exception alike.
        loadingState.value = false
    }
}
