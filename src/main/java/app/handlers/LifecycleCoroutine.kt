/*
 * Keeps the connection refreshed while the activity is resumed. With a session token, it starts
 * the connection at once and then again every 25 seconds, skipping rounds that have no token.
 */
package app.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.api.ConnectionManager
import app.api.SessionManager
import com.belleno.app.MainActivity

suspend fun lifecycleCoroutine(activity: MainActivity) {
    val lifecycle = activity.lifecycle
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Without a token, this block ends and runs again only on the next resume.
        if (SessionManager.token == null) return@repeatOnLifecycle
        ConnectionManager.startConnection()
        kotlinx.coroutines.delay(25000)
        while (true) {
            if (SessionManager.token != null) {
                ConnectionManager.startConnection()
            }
            kotlinx.coroutines.delay(25000)
        }
    }
}
