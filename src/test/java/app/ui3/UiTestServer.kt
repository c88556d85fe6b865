package app.ui3

import app.api.SessionManager
import retrofit2.Retrofit
import server.BackendServer

/**
 * Starts the backend replacement for the app/ui3 tests. SessionManager's Retrofit client keeps
 * the base URL of its first use for the paths that the /v1 bridge leaves alone, so where an earlier
 * test class made it, the server takes that port again.
 */
object UiTestServer {
    fun start(): BackendServer {
        val lazy = SessionManager.authApiLazy
        val port = if (lazy.isInitialized()) (lazy.value as Retrofit).baseUrl().port else 0
        val server = BackendServer.start(port)
        System.setProperty("belleno.server", server.baseUrl())
        return server
    }
}
