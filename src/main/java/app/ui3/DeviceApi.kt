package app.ui3

import app.api.DesktopSessionFetcher
import app.api.DeviceSession
import app.api.HttpExecutor
import app.api.ServerHost
import app.api.SessionManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.IOException

/**
 * The desktop session calls of the device-login screen (app/ui3/DeviceLoginScreenKt.kt): its status, read
 * through [DesktopSessionFetcher], and signing the desktop client out, on the same path.
 */
object DeviceApi {
    /** The signed-in desktop client, or null when none is (or the status can't be read). */
    suspend fun fetchDesktopSession(): DeviceSession? = withContext(Dispatchers.IO) {
        coroutineScope { DesktopSessionFetcher(this).fetch() }
    }

    /** Signs the desktop client out; throws when the server refuses or can't be reached. */
    suspend fun logoutDesktop() = withContext(Dispatchers.IO) {
        val token = SessionManager.token
        if (token.isNullOrBlank()) throw IOException("not signed in")
        val request = Request.Builder()
            .url(ServerHost.url("https://sampleapp.example/v1/me/desktop-session"))
            .header("Authorization", "Bearer $token")
            .delete()
            .build()
        HttpExecutor.client.newCall(request).execute().use { resp ->
            if (!resp.isSuccessful) throw IOException("HTTP ${resp.code}")
        }
    }
}
