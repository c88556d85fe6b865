package k4

import android.content.Context
import com.belleno.app.BellenoApp

/** The application's context; throws until BellenoApp has started. */
object AppContextProvider {
    @JvmStatic
    fun appContext(): Context = BellenoApp.instance.applicationContext

    @JvmStatic
    fun getContext(): Context = appContext()
}
