package app.crypto

import app.api.SessionManager

/**
 * Kind 1: the account was disabled or deactivated: [message] becomes the session message and the
 * app's session-ended handler (SessionManager.authRetrofit) runs.
 */
class EncryptionTask(private val message: String, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 1) return
        SessionManager.sessionReplacedMessage = message
        SessionManager.authRetrofit?.invoke()
    }
}
