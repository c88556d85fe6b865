/*
 * Ends the chat for `page` through the authenticated API, then always clears the loading flag and
 * calls `onDone`. Any thrown failure is ignored.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

class FinishLoadingAction(
    private val page: Int,
    private val onDone: () -> Unit,
    private val loadingLiveData: MutableState<Boolean>
) {
    suspend fun run() {
        try {
            val api = SessionManager.getAuthApi()
            api.endSecretChat(page)
        } catch (_: Throwable) {
        }
        loadingLiveData.value = false
        onDone()
    }
}
