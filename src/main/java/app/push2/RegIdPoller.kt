/*
 * Polls up to six times, three seconds apart, for a Xiaomi registration id, and stores and uploads
 * the first new one when a session token exists. Polling stops after that first new id whether or
 * not it was uploaded, and a lookup that throws counts as no id.
 */
package app.push2

import android.content.Context
import app.api.SessionManager
import app.connect.OaidServiceConnection
import com.belleno.app.BellenoApp
import kotlinx.coroutines.launch

suspend fun pollRegId(app: BellenoApp) {
    val ctx = app as Context
    for (attempt in 0 until 6) {
        kotlinx.coroutines.delay(3000)
        val regId = try {
            OaidServiceConnection.getRegId(ctx)
        } catch (e: Exception) {
            null
        }

        // An id equal to the stored one, such as one already set by onXiaomiRegistered, is skipped
        // and polling continues.
        if (regId != null && regId.isNotBlank() && regId != PushManager.xiaomiRegId) {
            PushManager.xiaomiRegId = regId
            val token = SessionManager.getToken()
            if (token != null) {
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                    try {
                        val body = mapOf(
                            "token" to regId,
                            "deviceType" to "android",
                            "bundleId" to "com.example.messenger",
                            "pushChannel" to "xiaomi"
                        )
                        val resp = SessionManager.getAuthApi().registerDeviceToken(body)
                        resp.success
                    } catch (_: Exception) {}
                }
            }
            break
        }
    }
}
