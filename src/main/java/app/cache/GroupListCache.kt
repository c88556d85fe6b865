/*
 * Writes a group list as Gson JSON under the key "groups" in a private preferences file. It only
 * writes and never reads the value back.
 */
package app.cache

import android.content.Context
import com.belleno.app.data.model.Group
import com.google.gson.Gson

internal object GroupListCache {
    @JvmStatic
    fun saveGroups(context: Context, groups: List<Group>) {
        // If serialization throws, nothing is written and the earlier stored value stays.
        val json = runCatching { gson.toJson(groups) }.getOrNull() ?: return
        context.applicationContext
            .getSharedPreferences("belleno_group_list_cache", Context.MODE_PRIVATE)
            .edit()
            .putString("groups", json)
            .apply()
    }

    @JvmField
    val gson = Gson()
}
