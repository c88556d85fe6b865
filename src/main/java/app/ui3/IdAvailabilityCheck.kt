/*
 * Checks whether an ID is available, after a 400 ms pause. If the calling coroutine is cancelled
 * during that delay, no request is sent, so restarting the call on each edit debounces the check.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.net.ApiException
import kotlinx.coroutines.delay

internal suspend fun idAvailabilityCheck(
    delayCheck: Boolean,
    availableState: MutableState<Boolean?>,
    messageState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    idState: MutableState<String>
) {
    // All three states are cleared before the early return, so stale results vanish even when no
    // check runs.
    availableState.value = null
    messageState.value = null
    loadingState.value = false
    if (!delayCheck) return
    delay(400)
    loadingState.value = true
    try {
        val response = SessionManager.getAuthApi().checkBellenoId(idState.value)
        // On an unsuccessful or empty response, availability stays null.
        if (response.success && response.data != null) {
            availableState.value = response.data.available
            messageState.value = response.data.message
        }
    } catch (e: ApiException) {
        messageState.value = IdentityScreens.parseErrorBody(e).first
    } catch (e: Exception) {
        // 其他错误只结束加载状态
    }
    loadingState.value = false
}
