package k4

import android.content.Context
import app.api.SessionManager

/** The application context, once the session manager has been given it at start; throws before. */
object AppContextProvider {
    @JvmStatic
    fun appContext(): Context =
        SessionManager.appContext?.applicationContext ?: throw IllegalStateException("no application context yet")

    @JvmStatic
    fun getContext(): Context = appContext()
}
