/*
 * Logs out through the authenticated API, storing "none" as the result on success or a failure
 * message when the call throws.
 */
package app.ui3

import app.api.SessionManager
import app.snapshot.MutableState

suspend fun ApiActionTask(
    resultState: MutableState<String?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>
) {
    try {
        val httpResponse = SessionManager.getAuthApi().logout()
        // An unsuccessful response sets neither the result nor the error state.
        if (httpResponse.success) {
            resultState.value = "none"
        }
    } catch (e: Exception) {
        errorState.value = "操作失败"
    }
    loadingState.value = false
}
