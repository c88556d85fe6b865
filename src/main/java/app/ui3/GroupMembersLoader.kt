/*
 * Fetches a group's member list and, when it is non-empty, writes it into the shared
 * GroupSenderCache and persists the whole cache to SharedPreferences as JSON. It then exposes
 * id-to-avatar and id-to-nickname maps as Compose state. A failed request, an unsuccessful
 * response or an empty list returns early, leaving the cache and both state maps as they were.
 */
package app.ui3

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import k4.AppContextProvider
import app.ui2.GroupSenderCache
import app.ui2.Person

class GroupMembersLoader(
    private val type: String,
    private val groupId: Int,
    private val avatars: MutableState<Map<Int, String>>,
    private val nicknames: MutableState<Map<Int, String>>
) {

    @Suppress("DuplicatedCode")
    suspend fun load() {
        // Only conversations of type "group" have members to load.
        if (type != "group") return
        val members = try {
            val resp = SessionManager.api.getGroupMembers(groupId)
            if (resp.success) resp.data ?: emptyList() else emptyList()
        } catch (_: Exception) {
            emptyList()
        }
        if (members.isEmpty()) return
        // Duplicate member ids collapse to one entry, with the last one winning, and a null avatar
        // becomes an empty string.
        val persistMap = members.associate { it.id to Person(it.nickname, it.avatar ?: "") }
        if (persistMap.isNotEmpty()) {
            GroupSenderCache.ensureLoaded()
            // The lock is held across both the update and the serialization, so the snapshot
            // written matches the map just changed.
            synchronized(GroupSenderCache.lock) {
                GroupSenderCache.senders[groupId] = persistMap
                // Persist all groups as JSON with string keys
                @Suppress("UNCHECKED_CAST") val strGroups = (GroupSenderCache.senders as Map<Int, Map<Int, Person>>).mapKeys { it.key.toString() }
                // Each stored Person becomes a name/avatar map, so member 3 of group 7 is written
                // as "7": {"3": {"name": ..., "avatar": ...}}.
                val strMaps = strGroups.mapValues { (_, packets) ->
                    packets.mapKeys { it.key.toString() }
                        .mapValues { (_, p) -> mapOf("name" to p.name, "avatar" to p.avatar) }
                }
                // If the app context can't be obtained, the cache is still updated in memory and
                // persistence is skipped.
                val prefs: SharedPreferences? = try {
                    AppContextProvider.appContext().getSharedPreferences("youzi_group_senders", 0)
                } catch (_: Exception) {
                    null
                }
                prefs?.edit()?.putString("map", GroupSenderCache.gson.toJson(strMaps))?.apply()
            }
        }
        avatars.value = members.associate { it.id to (it.avatar ?: "") }
        nicknames.value = members.associate { it.id to (it.nickname ?: "") }
    }
}
