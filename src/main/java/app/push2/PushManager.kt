/*
 * Registers the device with a vendor push client and reports push registration ids for the vivo
 * and Xiaomi channels to the server. register initializes the client, turns push on, then polls in
 * the background and hands a RegistrationCheck built on this object to a shared executor when the
 * client reports ready. Each registration callback stores its id in a volatile field first, so the
 * id is kept even without a session, and uploads it on an IO coroutine only when SessionManager
 * has a token. Client and server errors are swallowed throughout.
 */
package app.push2

import android.app.Application
import app.api.SessionManager
import app.check.RegistrationCheck
import app.config.PushOptions
import app.media.PushException
import app.media.TaskExecutor
import app.push3.PushCallback
import app.vendor.VendorPushClient
import kotlinx.coroutines.launch

object PushManager {
    @Volatile var vivoRegId: String? = null
    @Volatile var xiaomiRegId: String? = null

    fun register(application: Application) {
        val vivo = VendorPushClient.getInstance(application)
        try {
            val options = PushOptions(1).apply {
                enablePush = true
                enableDebug = false
            }
            vivo.initialize(options)
        } catch (e: PushException) {
            e.message
        } catch (e: Exception) { }

        try {
            // Runs even if initialization threw, because each step has its own try block.
            vivo.turnOnPush(PushCallback(22, vivo))
        } catch (e: Exception) { }

        // 轮询检查注册 ID，最多 6 次 × 3 秒 = 18 秒
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            // The loop keeps going after the client is ready, so a ready client gets one
            // RegistrationCheck per remaining tick, up to six in all.
            repeat(6) {
                kotlinx.coroutines.delay(3000)
                if (vivo.isReady()) {
                    TaskExecutor.executor.execute(RegistrationCheck(PushManager))
                }
            }
        }
    }

    fun onXiaomiRegistered(regId: String) {
        xiaomiRegId = regId
        // Token 存在则直接上报
        if (SessionManager.getToken() == null) return
        // A fresh CoroutineScope is created for each upload, so the upload is tied to no caller's
        // lifetime and is not cancelled with it.
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            try {
                val body = mapOf(
                    "token" to regId,
                    "deviceType" to "android",
                    "bundleId" to "com.example.messenger",
                    "pushChannel" to "xiaomi"
                )
                SessionManager.getAuthApi().registerDeviceToken(body).success
            } catch (_: Exception) {}
        }
    }

    /** Uploads a Xiaomi id that the push receiver got; errors are swallowed, as in onXiaomiRegistered. */
    suspend fun uploadTokenToServer(regId: String) {
        try {
            val body = mapOf("token" to regId, "deviceType" to "android", "bundleId" to "com.example.messenger", "pushChannel" to "xiaomi")
            SessionManager.getAuthApi().registerDeviceToken(body).success
        } catch (_: Exception) {}
    }

    /**
     * Same flow as onXiaomiRegistered, but fills vivoRegId and sends the vivo push channel.
     */
    fun onVivoRegistered(regId: String) {
        vivoRegId = regId
        if (SessionManager.getToken() == null) return
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            try {
                val body = mapOf(
                    "token" to regId,
                    "deviceType" to "android",
                    "bundleId" to "com.example.messenger",
                    "pushChannel" to "vivo"
                )
                SessionManager.getAuthApi().registerDeviceToken(body).success
            } catch (_: Exception) {}
        }
    }
}
