package app.cache

import android.content.Context
import android.content.SharedPreferences
import com.belleno.app.BellenoApp
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.User
import com.google.gson.Gson

/**
 * Written from its callers: the per-user profile cache, [FriendEntry] by user id, in memory and in the
 * "belleno_friend_cache" preferences (one JSON entry under each id). ChatViewModel.cacheFriends fills it
 * (as `cache.FriendCache`), app/ui3 ProfileLoader and FriendProfileLauncher read and update it; a friend's
 * deletion drops the entry (PrivateFriendDelete, as [ConversationCache]) and a logout clears it
 * (SessionManager, through [ObjectCache]). Callers lock the object itself.
 */
internal object FriendCache {
    val entries = LinkedHashMap<Int, FriendEntry>()
    private val gson = Gson()

    fun get(id: Int): FriendEntry? {
        if (entries.isEmpty()) {
            load()
        }
        return entries[id]
    }

    fun save(updated: Map<Int, FriendEntry>) {
        val editor = preferences()?.edit() ?: return
        for ((id, entry) in updated) editor.putString(id.toString(), gson.toJson(entry))
        editor.apply()
    }

    /** A null friend, user or isFriend keeps the cached one. */
    @JvmStatic
    fun update(userId: Int, friend: Friend? = null, user: User? = null, following: Int = 0, fans: Int = 0,
               momentsCount: Int = 0, isFriend: Boolean? = null) = synchronized(this) {
        val existing = get(userId)
        val entry = FriendEntry(friend ?: existing?.friend, user ?: existing?.user, following, fans, momentsCount,
            isFriend ?: existing?.isFriend, System.currentTimeMillis())
        entries[userId] = entry
        save(mapOf(userId to entry))
    }

    private fun load() {
        for ((key, json) in preferences()?.all ?: return) {
            val id = key.toIntOrNull() ?: continue
            runCatching { gson.fromJson(json as String, FriendEntry::class.java) }.getOrNull()?.let { entries[id] = it }
        }
    }

    fun preferences(): SharedPreferences? = runCatching {
        BellenoApp.instance.getSharedPreferences("belleno_friend_cache", Context.MODE_PRIVATE)
    }.getOrNull()
}
