/*
 * Holds received and sent friend requests in memory and mirrors them as Gson JSON, with a save
 * time, into a private preferences file. saveRequests sets the lists and the loaded flag first,
 * then writes to disk. Disk failures never undo the in-memory update.
 */
package app.cache

import android.content.Context
import android.content.SharedPreferences
import com.belleno.app.data.model.FriendRequest
import com.google.gson.Gson
import k4.AppContextProvider

internal object FriendRequestCache {
    @Volatile
    var received: List<FriendRequest> = emptyList()

    @Volatile
    var sent: List<FriendRequest> = emptyList()

    @Synchronized
    fun saveRequests(received: List<FriendRequest>, sent: List<FriendRequest>) {
        this.received = received
        this.sent = sent
        loaded = true
        // With no application context, the lists stay updated and loaded stays true, but nothing
        // reaches disk.
        val prefs = prefs() ?: return
        // A serialization failure is swallowed, and any previously stored JSON is left unchanged.
        runCatching {
            prefs.edit()
                .putString("received", gson.toJson(received))
                .putString("sent", gson.toJson(sent))
                .putLong("ts", System.currentTimeMillis())
                .apply()
        }
    }

    @Volatile
    var loaded: Boolean = false

    /**
     * Returns null instead of throwing when the application context cannot be obtained.
     */
    fun prefs(): SharedPreferences? {
        return try {
            AppContextProvider.appContext()
                .getSharedPreferences("belleno_friend_requests_cache", Context.MODE_PRIVATE)
        } catch (e: Exception) {
            null
        }
    }

    private val gson = Gson()
}
