package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.PrivacySettings

internal suspend fun updateNearbyPrivacy(
    nearbyEnabled: Boolean,
    privacySettingsState: androidx.compose.runtime.MutableState<PrivacySettings>
) {
    try {
        if (!SessionManager.getAuthApi().updatePrivacySettings(mapOf("nearbyEnabled" to nearbyEnabled)).success) return
        // Local state changes only after the request succeeds, so a failure or a refusal leaves
        // the toggle unchanged.
        privacySettingsState.value = privacySettingsState.value.copy(nearbyEnabled = nearbyEnabled)
    } catch (_: Exception) {
    }
}
