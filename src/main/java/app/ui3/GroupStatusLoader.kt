/*
 * Refreshes a group's dissolved flag, but only when resumeLabel is "group".
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun GroupStatusLoader(
    resumeLabel: String,
    groupId: Int,
    dissolvedState: MutableState<Boolean>
) {
    if (resumeLabel != "group") return
    // The flag is reset first, so a failed or unsuccessful request leaves it false.
    dissolvedState.value = false
    try {
        val res = SessionManager.getAuthApi().getGroup(groupId)
        if (res.success && res.data != null) {
            dissolvedState.value = res.data.status == "dissolved"
        }
    } catch (_: Exception) {
    }
}
