package app.cache

import android.content.SharedPreferences

/**
 * The per-user object cache that a logout clears (memory and its SharedPreferences): the same cache as
 * [ConversationCache], whose entry a friend's deletion drops, so both names hand over to that one.
 */
object ObjectCache {
    val lock: Any get() = ConversationCache
    val entries get() = ConversationCache.entries
    fun prefs(): SharedPreferences? = ConversationCache.preferences()
}
