package app.handlers

import android.app.Application
import android.content.Context
import com.belleno.app.BellenoApp

/** The application context, under the names the files use. */
object AppContextProvider {
    @JvmStatic fun get(): Context = BellenoApp.instance
    @JvmStatic fun appContext(): Context = BellenoApp.instance
    @JvmStatic fun getApplication(): Application = BellenoApp.instance
    @JvmStatic fun getContext(): Context = BellenoApp.instance
}
