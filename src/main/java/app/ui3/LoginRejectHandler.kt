/*
 * Launches a coroutine that rejects a scan-login token through the auth API on the IO dispatcher
 * and shows the result as a success or an error message.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.loginRejectHandler(
    token: String,
    successMessageState: MutableState<String>,
    errorMessageState: MutableState<String>
) {
    launch {
        try {
            val response = withContext(Dispatchers.IO) { app.api.SessionManager.getAuthApi().rejectScanLogin(token) }
            if (response.success) {
                successMessageState.value = "已拒绝该次登录"
            } else {
                // The server's message is used when present; a null one falls back to a generic
                // failure text.
                errorMessageState.value = response.message ?: "操作失败"
            }
        } catch (error: Exception) {
            errorMessageState.value = error.message ?: "网络错误"
        }
    }
}
