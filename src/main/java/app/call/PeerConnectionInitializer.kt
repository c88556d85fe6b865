/*
 * Runs the process-wide PeerConnectionFactory initialization at most once.
 */
package app.call

import android.content.Context
import org.webrtc.PeerConnectionFactory

object PeerConnectionInitializer {
    @Volatile private var initialized = false

    fun initialize(context: Context) {
        // The volatile flag gives a lock-free fast path, and the re-check inside synchronized
        // keeps concurrent first callers from initializing twice.
        if (initialized) return
        synchronized(this) {
            if (!initialized) {
                val options =
                        PeerConnectionFactory.InitializationOptions.builder(
                                        context.applicationContext
                                )
                                .setEnableInternalTracer(true)
                                .createInitializationOptions()
                PeerConnectionFactory.initialize(options)
                initialized = true
            }
        }
    }
}
