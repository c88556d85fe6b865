/*
 * Marks a scan-login challenge as scanned on the server and writes the outcome into the caller's
 * Compose states. Success puts the scanned device info in scannedResultState, and a refusal or
 * exception puts a message in errorMessageState. loadingState stays true for the whole call.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.LoginChallengeScannedInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadLoginChallenge(
    loadingState: androidx.compose.runtime.MutableState<Boolean>,
    challengeToken: String,
    scannedResultState: androidx.compose.runtime.MutableState<LoginChallengeScannedInfo?>,
    errorMessageState: androidx.compose.runtime.MutableState<String?>
) {
    loadingState.value = true
    try {
        val response = withContext(Dispatchers.IO) { SessionManager.getAuthApi().markScanLoginScanned(challengeToken) }
        // A success with null data sets neither state.
        if (response.success && response.data != null) {
            scannedResultState.value = response.data
        } else if (!response.success) {
            var errorMessage = response.message
            if (errorMessage.isNullOrBlank()) errorMessage = "没能读取这台设备的信息，仍可以确认登录"
            errorMessageState.value = errorMessage
        }
    } catch (e: Exception) {
        errorMessageState.value = e.message ?: "网络错误"
    } finally {
        // Runs on every path, including exceptions.
        loadingState.value = false
    }
}
