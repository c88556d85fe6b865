/*
 * Tracks which red packet ids have been grabbed, using an in-memory set read once from a private
 * preferences file. Each mark rewrites the whole set to disk.
 */
package app.cache

import android.content.Context
import android.content.SharedPreferences
import k4.AppContextProvider

internal object RedPacketStore {
    private var loaded = false
    val grabbedIds = mutableSetOf<Int>()
    fun loadGrabbedIds() {
        if (loaded) return
        // The flag is set before reading, so if preferences are unavailable now, the set is never
        // reloaded later.
        loaded = true
        // Stored strings that are not integers are skipped.
        preferences?.getStringSet("ids", null)?.forEach { it.toIntOrNull()?.let { grabbedIds.add(it) } }
    }

    fun markGrabbed(packetId: Int) {
        // Loading first ensures the write includes earlier persisted ids instead of overwriting
        // them with this session's ids alone.
        loadGrabbedIds()
        grabbedIds.add(packetId)
        preferences?.edit()?.putStringSet("ids", grabbedIds.map { it.toString() }.toSet())?.apply()
    }

    val preferences: SharedPreferences?
        get() {
            return try {
                AppContextProvider.appContext()
                    .getSharedPreferences("belleno_grabbed_red_packets", Context.MODE_PRIVATE)
            } catch (e: Exception) {
                null
            }
        }
}
