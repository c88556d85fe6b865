/*
 * Wraps cancelling QR login for one device as a suspend function value, returning the auth API's
 * result.
 */
package app.ui3

import app.api.SessionManager
import kotlinx.coroutines.CoroutineScope

class FetchUserTask(
    val deviceId: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return SessionManager.authApi.cancelQrLogin(deviceId)
    }
}
