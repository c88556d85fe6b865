/*
 * Reads a cached group list from private SharedPreferences (mode 0) and parses it with the shared
 * Gson instance. Returns null when nothing is stored under the groups key or when the JSON fails
 * to parse.
 */
package app.ui3

import android.content.Context
import app.cache.GroupListCache
import app.cache.GroupListToken

class GroupListCacheLoader(private val context: Context) {
    suspend fun load(): List<Any>? {
        val gson = GroupListCache.gson
        val sharedPref = context.getApplicationContext().getSharedPreferences("belleno_group_list_cache", 0)
        val json = sharedPref.getString("groups", null)
        return if (json != null) {
            runCatching {
                // runCatching turns any parse failure into null, so a corrupt entry looks the same
                // to callers as an empty cache.
                val type = GroupListToken().getType()
                gson.fromJson<List<Any>>(json, type)
            }.getOrNull()
        } else {
            null
        }
    }
}
