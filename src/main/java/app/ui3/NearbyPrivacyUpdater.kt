package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.PrivacySettings

internal suspend fun updateNearbyPrivacy(
    nearbyEnabled: Boolean,
    privacySettingsState: androidx.compose.runtime.MutableState<PrivacySettings>
) {
    try {
        SessionManager.getAuthApi().updatePrivacySettings(mapOf("nearbyEnabled" to nearbyEnabled))
        // Local state changes only after the request returns without throwing, so a failure leaves
        // the toggle unchanged.
        privacySettingsState.value = privacySettingsState.value.copy(nearbyEnabled = nearbyEnabled)
    } catch (_: Exception) {
    }
}
