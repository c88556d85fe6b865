/*
 * Polls a scan-login status every 1.5 seconds while the scope is active and writes each status
 * into statusState. On "confirmed" it sends a follow-up request and reports through onSuccess or
 * onError, then stops; "rejected" or "expired" stop without a callback. Polling needs
 * scanInfoState to already hold a scan id.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.LoginChallenge
import com.belleno.app.data.model.LoginChallengeScanInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class LoginChallengePoller(
    private val onSuccess: (Any) -> Unit,
    private val onError: (String) -> Unit,
    private val scanInfoState: MutableState<LoginChallengeScanInfo?>,
    private val statusState: MutableState<String?>,
    private val challenge: LoginChallenge
) {
    suspend fun poll(scope: CoroutineScope) {
        // Returns at once if there is no scan info or scan id; the id is read once, so later
        // changes to the state are not seen.
        val scanId = (scanInfoState.value ?: return).scanId ?: return
        while (scope.isActive) {
            // The wait comes before each request, so the first check happens 1.5 seconds after
            // start.
            delay(1500)
            try {
                val resp = withContext(Dispatchers.IO) { SessionManager.getAuthApi().getScanLoginStatus(scanId) }
                // A response without a status skips to the next round and leaves statusState
                // unchanged.
                val status = resp.data?.status ?: continue
                statusState.value = status
                when (status) {
                    "confirmed" -> {
                        // The result of the follow-up request is cast to an auth-data response
                        // before it is checked.
                        val confirm = withContext(Dispatchers.IO) { @Suppress("UNCHECKED_CAST") (LoginChallengeRequest2(challenge).run() as com.belleno.app.data.model.ApiResponse<com.belleno.app.data.model.AuthData>) }
                        if (confirm.success && confirm.data != null) onSuccess(confirm.data)
                        else onError(confirm.message ?: "授权失败")
                        return
                    }
                    "rejected", "expired" -> return
                }
            } catch (_: Exception) {}
        }
    }
}
