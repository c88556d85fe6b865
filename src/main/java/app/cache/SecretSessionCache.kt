/*
 * Writes secret sessions as Gson JSON under the key "sessions" in a private preferences file. It
 * only writes and never reads them back.
 */
package app.cache

import android.content.Context
import com.belleno.app.data.model.SecretSession
import com.google.gson.Gson

internal object SecretSessionCache {
    fun saveSessions(
        context: Context,
        sessions: List<SecretSession>
    ) {
        val appContext = context.applicationContext
        // If serialization throws, the method returns and the previous stored JSON stays.
        val json = runCatching { gson.toJson(sessions) }.getOrNull() ?: return
        appContext.getSharedPreferences("belleno_secret_session_cache", Context.MODE_PRIVATE)
            .edit()
            .putString("sessions", json)
            .apply()
    }

    val gson = Gson()
}
