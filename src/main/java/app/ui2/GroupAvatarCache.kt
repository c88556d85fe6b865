/*
 * Keeps a process-wide map from group id to cached avatar URL lists, backed by one JSON string in
 * SharedPreferences. loadOnce fills the map from disk on first use, using double-checked locking
 * on lock and the volatile loaded flag. getAvatars and preloadAvatars call it before reading.
 * Writers change the map under lock, then call saveCache to write the whole map back.
 * preloadAvatars queues every cached URL with Coil so the images are already loaded before they
 * are shown.
 */
package app.ui2

import android.content.SharedPreferences
import coil.Coil
import app.api.SessionManager
import com.google.gson.Gson
import android.content.Context

// ============ Group Avatar Local Cache ============

object GroupAvatarCache {
    @Volatile var loaded = false

    /** groupId -> disk entry */
    val cache = mutableMapOf<Int, GroupAvatarDiskEntry>()
    @JvmField
    val lock = Any()

    private val gson = Gson()
    private val mapType = AvatarMapTypeToken().type

    /** 从 SharedPreferences 加载磁盘缓存（仅首次调用时执行一次） */
    fun loadOnce() {
        if (loaded) return
        synchronized(lock) {
            if (loaded) return
            val prefs = getPrefs()
            val json = prefs?.getString("map", null)
            if (!json.isNullOrBlank()) {
                try {
                    val map: Map<String, GroupAvatarDiskEntry> = gson.fromJson(json, mapType) ?: emptyMap()
                    // Gson map keys are strings, so ids are parsed back to integers. Non-numeric
                    // keys are dropped, and malformed JSON leaves the map empty.
                    for ((k, v) in map) k.toIntOrNull()?.let { cache[it] = v }
                } catch (_: Exception) { }
            }
            loaded = true
        }
    }

    fun getAvatars(groupId: Int): List<String>? {
        loadOnce()
        synchronized(lock) {
            return cache[groupId]?.avatars
        }
    }

    fun saveCache() {
        try {
            val map = mutableMapOf<String, GroupAvatarDiskEntry>()
            for ((k, v) in cache) map[k.toString()] = v
            getPrefs()?.edit()?.putString("map", gson.toJson(map))?.apply()
        } catch (_: Exception) {}
    }

    /**
     * Returns null when appContext is unset, so loading and saving then quietly do nothing.
     */
    fun getPrefs(): SharedPreferences? {
        return try {
            SessionManager.appContext!!.getSharedPreferences("belleno_group_avatars", Context.MODE_PRIVATE)
        } catch (_: Exception) { null }
    }

    /** Preload all cached group avatars via Coil */
    @JvmStatic
    fun preloadAvatars(context: Context) {
        loadOnce()
        loadOnce()
        val urls = ArrayList<String>()
        synchronized(lock) {
            for (entry in cache.values) {
                urls.addAll(entry.avatars)
            }
        }
        if (urls.isEmpty()) return
        val loader = Coil.imageLoader(context)
        for (url in urls) {
            PlaceholderImages.buildImageRequest(context, url)?.let { loader.enqueue(it) }
        }
    }
}
