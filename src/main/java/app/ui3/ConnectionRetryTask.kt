/*
 * Calls followUser on the auth API, passing retryCount as the user id, and discards any exception
 * it throws.
 */
package app.ui3

import app.api.SessionManager
import kotlinx.coroutines.CoroutineScope

class ConnectionRetryTask(
    private val retryCount: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            SessionManager.getAuthApi().followUser(userId = retryCount)
        } catch (_: Exception) {
        }
    }
}
