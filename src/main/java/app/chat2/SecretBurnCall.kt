/*
 * Asks the server to burn one secret message by id. Nothing is returned and no local state is
 * touched.
 */
package app.chat2

import app.api.SessionManager
import com.belleno.app.data.model.SecretBurnRequest
import kotlin.coroutines.cancellation.CancellationException

class SecretBurnCall(
    private val messageId: Int
) {
    /**
     * Cancellation is passed on; every other failure is silently dropped.
     */
    suspend operator fun invoke() {
        try {
            SessionManager.getAuthApi().burnSecretMessage(SecretBurnRequest(messageId))
        } catch (e: CancellationException) {
            throw e
        } catch (ignored: Throwable) {
        }
    }
}
