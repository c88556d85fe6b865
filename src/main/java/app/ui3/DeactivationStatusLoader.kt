/*
 * Submits an account deactivation request and reports the outcome through four Compose states. On
 * success, the expiresAt timestamp is parsed as UTC ISO-8601 with milliseconds and rewritten as a
 * Chinese-locale date and time, and the success flag is set. A rejected response or a thrown
 * exception sets a message instead. The loading flag is cleared last on each of these paths.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

class DeactivationStatusLoader(
    private val expiresAtState: MutableState<String>,
    private val successState: MutableState<Boolean>,
    private val messageState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun run() {
        try {
            val response = SessionManager.getAuthApi().deactivateAccount()
            if (response.success) {
                val result = response.data
                val raw = result?.expiresAt ?: ""
                // An absent or empty expiresAt yields an empty string, and no parse is attempted.
                val formatted = if (raw.isNotEmpty()) {
                    try {
                        val parser = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.getDefault())
                        parser.timeZone = java.util.TimeZone.getTimeZone("UTC")
                        val date = parser.parse(raw)
                        // The output formatter uses the device's default time zone, so the UTC
                        // instant is shown as local time; a null parse result would format the
                        // current time.
                        java.text.SimpleDateFormat("yyyy年MM月dd日 HH:mm", java.util.Locale.CHINESE).format(date ?: java.util.Date())
                    } catch (e: Exception) {
                        // Fall back to the date part of the raw timestamp.
                        raw.take(10)
                    }
                } else ""
                expiresAtState.value = formatted
                successState.value = true
            } else {
                messageState.value = response.message ?: "提交失败，请稍后重试"
            }
        } catch (e: Exception) {
            // Every Exception, coroutine cancellation included, lands here and is reported as a
            // network error.
            messageState.value = "网络异常，请检查连接"
        }
        loadingState.value = false
    }
}
