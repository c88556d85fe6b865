package app.sound

import app.api.SessionManager

/**
 * Main-thread notices. Kind 1: the session has ended (refresh refused or no token): the handler the
 * app registered in SessionManager.authRetrofit runs once (it shows the login page).
 */
class SoundRunnable(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> SessionManager.authRetrofit?.invoke()
        }
    }
}
