/*
 * Stores miniapp lists per slot as Gson JSON in a private preferences file, with no in-memory
 * layer. Every load reads and parses from disk again.
 */
package app.cache

import android.content.Context
import com.belleno.app.data.model.MiniappItem
import com.google.gson.Gson

internal object MiniappHubCache {
    @JvmStatic
    fun loadMiniapps(context: Context, slot: String): List<MiniappItem>? {
        val prefs = context.applicationContext
            .getSharedPreferences("belleno_miniapp_hub_cache", Context.MODE_PRIVATE)
        // The key is "miniapps_" plus the slot, so slot "home" maps to "miniapps_home". A missing
        // key returns null.
        val json = prefs.getString("miniapps_$slot", null) ?: return null
        // Unparsable JSON returns null rather than throwing, the same as a missing entry.
        return runCatching {
            gson.fromJson<List<MiniappItem>>(json, MiniappListToken().type)
        }.getOrNull()
    }

    fun saveMiniapps(context: Context, slot: String, items: List<MiniappItem>) {
        // Unlike the car, hotel and job caches, the list is written whole, with no size cap.
        val json = runCatching { gson.toJson(items) }.getOrNull() ?: return
        context.applicationContext
            .getSharedPreferences("belleno_miniapp_hub_cache", Context.MODE_PRIVATE)
            .edit()
            .putString("miniapps_$slot", json)
            .apply()
    }

    @JvmField
    val gson = Gson()
}
