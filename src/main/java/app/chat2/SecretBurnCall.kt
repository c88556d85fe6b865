package app.chat2

import app.api.SessionManager
import com.belleno.app.data.model.SecretBurnRequest

class SecretBurnCall(
    private val messageId: Int
) {
    /**
     * Throwable is caught, so every failure is silently dropped.
     */
    suspend operator fun invoke() {
        try {
            SessionManager.getAuthApi().burnSecretMessage(SecretBurnRequest(messageId))
        } catch (ignored: Throwable) {
        }
    }
}
