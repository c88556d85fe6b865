package app.cache

import android.content.SharedPreferences
import app.api.SessionManager

/** The per-user object cache that a logout clears (memory and its SharedPreferences). */
object ObjectCache {
    val lock = Any()
    val entries = HashMap<Any, Any?>()
    fun prefs(): SharedPreferences? = SessionManager.appContext?.getSharedPreferences("belleno_object_cache", 0)
}
