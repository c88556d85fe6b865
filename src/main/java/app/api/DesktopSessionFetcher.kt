/*
 * Reads the desktop login state for the current session by making a blocking authorised GET and
 * turning its JSON into a `DeviceSession`. Each call also stores its result, null included, in
 * `ConnectionManager.desktopSession`.
 */
package app.api

import app.json.JsonObject2
import okhttp3.Request
import kotlinx.coroutines.CoroutineScope

/**
 * 获取 PC 端登录状态。
 */
class DesktopSessionFetcher(private val scope: CoroutineScope) {

    fun fetch(): DeviceSession? {
        val token = SessionManager.token ?: return null
        if (token.isBlank()) return null
        // Any failure, from building the request to parsing JSON, becomes null, and the `also`
        // still writes that null, clearing a previously stored session.
        return (try {
            val request = Request.Builder()
                .url(ServerHost.url("https://sampleapp.example/v1/me/desktop-session"))
                .header("Authorization", "Bearer $token")
                .get()
                .build()

            HttpExecutor.client.newCall(request).execute().use { resp ->
                if (!resp.isSuccessful) return@use null
                val body = resp.body?.string() ?: ""
                val json = JsonObject2(body)
                // Only the presence of "online" is checked, not its value; missing string fields
                // default to "".
                if (json.has("online")) {
                    DeviceSession(
                        platform = json.optString("platform", ""),
                        deviceName = json.optString("device_name", ""),
                        lastActiveAt = json.optString("last_active_at", ""),
                        loggedInAt = json.optString("logged_in_at", "")
                    )
                } else null
            }
        } catch (_: Throwable) { null }).also { ConnectionManager.desktopSession = it }
    }
}
