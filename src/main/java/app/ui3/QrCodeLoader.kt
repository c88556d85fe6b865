/*
 * Requests scan info for a login challenge on the IO dispatcher and stores it with its status.
 * Errors are reported through onError, and onLoading frames the call: true before the request,
 * false afterwards in every outcome.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.LoginChallenge
import com.belleno.app.data.model.LoginChallengeScanInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QrCodeLoader(
        private val challenge: LoginChallenge,
        private val scanInfoState: MutableState<LoginChallengeScanInfo?>,
        private val onLoading: (Boolean) -> Unit,
        private val onError: (String?) -> Unit,
        private val statusState: MutableState<String?>
) {
    suspend operator fun invoke() {
        // Clears any earlier error so a retry starts without the old message.
        onError(null)
        onLoading(true)
        try {
            val response = withContext(Dispatchers.IO) {
                LoginChallengeRequest(challenge)
            }
            // A success flag with no data counts as a failure and shows the server message or the
            // fallback text.
            if (response.success && response.data != null) {
                scanInfoState.value = response.data
                statusState.value = response.data.status
            } else {
                onError(response.message ?: "生成二维码失败")
            }
        } catch (e: Exception) {
            onError("网络错误：${e.message ?: ""}")
        } finally {
            // Runs after success, failure and exceptions alike.
            onLoading(false)
        }
    }
}
