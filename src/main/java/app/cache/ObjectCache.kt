package app.cache

import android.content.SharedPreferences

/**
 * The per-user object cache that a logout clears (memory and its SharedPreferences): [FriendCache], whose
 * entry a friend's deletion drops (as [ConversationCache]), so this name hands over to that one.
 */
internal object ObjectCache {
    val lock: Any get() = FriendCache
    val entries get() = FriendCache.entries
    fun prefs(): SharedPreferences? = FriendCache.preferences()
}
