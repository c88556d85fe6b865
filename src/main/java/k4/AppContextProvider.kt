package k4

import android.content.Context
import app.api.SessionManager

/** The application's context, which BellenoApp hands the session manager at start; throws before. */
object AppContextProvider {
    @JvmStatic
    fun appContext(): Context =
        SessionManager.appContext?.applicationContext ?: throw IllegalStateException("no application context yet")

    @JvmStatic
    fun getContext(): Context = appContext()
}
