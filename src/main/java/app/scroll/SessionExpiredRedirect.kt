package app.scroll

import android.content.Context
import app.api.SessionManager

/**
 * Posted to the main thread by app.ui3.JobListLoader2 (kind 5) when a load ends on an expired session: the
 * login redirect, i.e. the logout handler that the app registered in SessionManager.authRetrofit, run at most
 * once while the logged-out flag stays set (as the API client's own notice does).
 */
class SessionExpiredRedirect(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        if (SessionManager.loggedOutFlag.compareAndSet(false, true)) SessionManager.authRetrofit?.invoke()
    }
}
