package cache

import android.content.Context
import com.belleno.app.BellenoApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Friends by id, kept in memory and in the "belleno_friend_cache" preferences. */
object FriendCache {
    val entries = LinkedHashMap<Int, FriendCacheEntry>()
    private val gson = Gson()

    fun get(id: Int): FriendCacheEntry? {
        if (entries.isEmpty()) {
            load()
        }
        return entries[id]
    }

    fun save(updated: Map<Int, FriendCacheEntry>) {
        val prefs = prefs() ?: return
        prefs.edit().putString("entries", gson.toJson(updated.values.toList())).apply()
    }

    private fun load() {
        val json = prefs()?.getString("entries", null) ?: return
        val list: List<FriendCacheEntry>? = runCatching {
            gson.fromJson<List<FriendCacheEntry>>(json, object : TypeToken<List<FriendCacheEntry>>() {}.type)
        }.getOrNull()
        list?.forEach { entries[it.friend.id] = it }
    }

    private fun prefs() = runCatching {
        BellenoApp.instance.getSharedPreferences("belleno_friend_cache", Context.MODE_PRIVATE)
    }.getOrNull()
}
