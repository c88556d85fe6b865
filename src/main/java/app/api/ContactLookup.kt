package app.api

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * The id book of the /v1 bridge: the app works with int ids, the /v1 backend with string ids.
 * Each string id met in an answer gets a stable local int id; conversations, profiles and the
 * login/SMS challenges in flight are kept beside them. Kept in SharedPreferences by [save].
 */
object ContactLookup {
    private const val PREFS = "belleno_contact_lookup"

    val localIds = HashMap<String, Int>()
    val remoteIds = HashMap<Int, String>()
    /** local target id (friend or group) -> conversation id */
    val conversations = HashMap<Int, String>()
    val groupIds = HashSet<Int>()
    /** remote user id -> (nickname, avatar, belleno id) */
    val profiles = HashMap<String, Triple<String, String, String>>()
    val messageConversations = HashMap<Int, String>()
    val smsChallenges = HashMap<String, String>()
    val loginSmsChallenges = HashMap<String, String>()
    val qrPayloads = HashMap<String, String>()
    val scanTokens = HashMap<String, JSONObject>()
    val reservedIds: Set<Int> get() = remoteIds.keys

    @JvmField var currentChatTarget = 0
    @JvmField var friendCheckTarget = 0
    @JvmField var lastSmsPhone = ""
    private var loaded = false

    @JvmStatic
    @Synchronized
    fun localId(remoteId: String): Int {
        load()
        if (remoteId.isBlank()) return 0
        localIds[remoteId]?.let { return it }
        var id = (remoteId.hashCode() and 0x3fffffff).coerceAtLeast(1)
        while (remoteIds.containsKey(id)) id = if (id == 0x3fffffff) 1 else id + 1
        localIds[remoteId] = id
        remoteIds[id] = remoteId
        return id
    }

    @JvmStatic
    @Synchronized
    fun remoteId(localId: Int): String? {
        load()
        return remoteIds[localId]
    }

    fun toLocalId(remoteId: String): Int = localId(remoteId)
    fun toRemoteId(localId: Int): String? = remoteId(localId)

    @Synchronized
    fun bindConversation(conversationId: String, localId: Int, isGroup: Boolean) {
        load()
        if (conversationId.isBlank() || localId == 0) return
        conversations[localId] = conversationId
        if (isGroup) groupIds.add(localId) else groupIds.remove(localId)
    }

    @Synchronized
    fun conversationIdOf(localId: Int): String? {
        load()
        return conversations[localId]
    }

    fun directConversationId(userId: Int): String? = conversationIdOf(userId).takeUnless { groupIds.contains(userId) }

    @Synchronized
    fun isGroupConversation(conversationId: String): Boolean {
        load()
        return conversationId.isNotBlank() && groupIds.any { conversations[it] == conversationId }
    }

    @Synchronized
    fun cacheProfile(remoteId: String, nickname: String, avatar: String, bellenoId: String) {
        load()
        if (remoteId.isBlank()) return
        profiles[remoteId] = Triple(nickname, avatar, bellenoId)
    }

    @Synchronized
    fun profileOf(remoteId: String): Triple<String, String, String>? {
        load()
        return profiles[remoteId]
    }

    fun phoneKey(phone: String): String = phone.filter { it.isDigit() }.takeLast(11)

    fun smsChallengeIdFor(phone: String): String = smsChallenges[phoneKey(phone)] ?: ""

    // The names the call and navigation code use for the same lookups.
    fun getChatKey(userId: Int): String? = remoteId(userId)
    fun getConversationId(userId: Int): String? = directConversationId(userId)
    fun findKey(localId: Int): String? = remoteId(localId)
    fun findProfile(remoteId: String): Triple<String, String, String>? = profileOf(remoteId)
    fun nameFor(localId: Int): String? = remoteId(localId)?.let { profileOf(it) }?.first
    fun avatarFor(localId: Int): String? = remoteId(localId)?.let { profileOf(it) }?.second
    @JvmStatic fun lookupNickname(localId: Int): String? = nameFor(localId)

    private fun prefs() = SessionManager.appContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @Synchronized
    private fun load() {
        if (loaded) return
        val text = prefs()?.getString("ids", null)
        loaded = true
        if (text == null) return
        try {
            val json = JSONObject(text)
            json.optJSONObject("ids")?.let { ids -> ids.keys().forEach { localIds[it] = ids.getInt(it); remoteIds[ids.getInt(it)] = it } }
            json.optJSONObject("conversations")?.let { c -> c.keys().forEach { conversations[it.toInt()] = c.getString(it) } }
            json.optJSONArray("groups")?.let { g -> for (i in 0 until g.length()) groupIds.add(g.getInt(i)) }
            json.optJSONObject("profiles")?.let { p ->
                p.keys().forEach { val a = p.getJSONArray(it); profiles[it] = Triple(a.getString(0), a.getString(1), a.getString(2)) }
            }
        } catch (e: Exception) {
            // A damaged store starts again empty.
        }
    }

    @JvmStatic
    @Synchronized
    fun save() {
        val prefs = prefs() ?: return
        val json = JSONObject()
        json.put("ids", JSONObject(localIds as Map<*, *>))
        json.put("conversations", JSONObject(conversations.mapKeys { it.key.toString() }))
        json.put("groups", JSONArray(groupIds))
        json.put("profiles", JSONObject(profiles.mapValues { JSONArray(listOf(it.value.first, it.value.second, it.value.third)) }))
        prefs.edit().putString("ids", json.toString()).apply()
    }
}
