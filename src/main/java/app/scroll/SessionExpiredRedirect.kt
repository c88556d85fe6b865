package app.scroll

import android.content.Context
import app.api.SessionManager
import app.sound.SoundRunnable

/**
 * Posted to the main thread by app.ui3.JobListLoader2 (kind 5) and CarListLoader (kind 4) when a load ends on an expired session: the
 * login redirect: the API client's own logout notice (SoundRunnable 1, the handler registered in
 * SessionManager.authRetrofit), run at most once while the logged-out flag stays set, as ApiInterceptor posts it.
 */
class SessionExpiredRedirect(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        if (SessionManager.loggedOutFlag.compareAndSet(false, true)) SoundRunnable(1).run()
    }
}
