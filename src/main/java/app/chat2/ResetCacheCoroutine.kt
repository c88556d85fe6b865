/*
 * Sends a logout request and ignores any exception it throws, so ResetAction still runs afterwards
 * on the Main dispatcher with the view model and callback.
 */
package app.chat2

import app.api.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ResetCacheCoroutine(
    private val repository: AuthViewModel,
    private val callback: () -> Unit
) {

    suspend fun run() {
        try {
            SessionManager.getAuthApi().logout()
        } catch (e: Exception) {
            // 忽略退出请求的错误
        }
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ResetAction(repository, callback, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
