package app.media

import android.content.Context
import android.content.Intent

/** Starts a service that promises to call startForeground (API 26 and later). */
object ServiceStarter {
    @JvmStatic
    fun startForegroundService(context: Context, intent: Intent) {
        context.startForegroundService(intent)
    }
}
