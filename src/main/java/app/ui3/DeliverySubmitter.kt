/*
 * Applies for the job identified by itemId through the authenticated API and reports the result
 * through three Compose states that the screen reads.
 */
package app.ui3

import app.api.SessionManager

class DeliverySubmitter(
    private val itemId: Int,
    private val successState: androidx.compose.runtime.MutableState<Boolean>,
    private val messageState: androidx.compose.runtime.MutableState<String>,
    private val busyState: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend fun submit() {
        try {
            val response = SessionManager.getAuthApi().applyForJob(itemId)
            if (response.success) {
                successState.value = true
                messageState.value = "投递成功"
            } else {
                messageState.value = "投递失败"
            }
        } catch (_: Exception) {
            messageState.value = "投递失败"
        } finally {
            // Runs in finally, so the busy flag drops even when the call throws; successState is
            // only ever set to true here, never reset.
            busyState.value = false
        }
    }
}
