/*
 * Rejects a secret chat session through the API, then reloads the secret session list into the
 * success and failure states and clears the loading flag.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.SecretSession

class SecretSessionRefresher(
    private val resultState: MutableState<Any?>,
    private val session: SecretSession,
    private val context: Context,
    private val successState: MutableState<Any?>,
    private val failureState: MutableState<Any?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun run() {
        // The previous result is cleared before the call starts.
        resultState.value = null
        // The response is not inspected; the sessions are reloaded whether the call succeeded or not.
        runCatching {
            // runCatching also catches CancellationException, so even a cancelled call goes on to
            // the reload.
            SessionManager.getAuthApi().rejectSecretChat(session.id)
        }
        context.let { loadSecretSessions(it, successState.typed(), failureState.typed()) }
        loadingState.value = false
    }
}
