package app.crypto

import app.api.ServerHost
import app.api.SessionManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Private-chat state of direct conversations for the API bridge: which conversations are private
 * (kept in SharedPreferences), when their privacy was last checked, and whether content is a sealed
 * (encrypted) message. This device holds no sealing keys, so a private conversation can't be sent
 * to and sealed content shows as a private message.
 */
object PrivateChatManager {
    private const val PREFS = "belleno_private_chat"
    private const val SEALED = "youzi.sealed.v1"

    val privateConversations: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
    val privacyCheckedAt = java.util.concurrent.ConcurrentHashMap<String, Long>()
    private var loaded = false
    private val client by lazy { OkHttpClient.Builder().callTimeout(20, TimeUnit.SECONDS).build() }

    private fun prefs() = SessionManager.appContext?.getSharedPreferences(PREFS, 0)

    @Synchronized
    fun ensureLoaded() {
        if (loaded) return
        loaded = true
        prefs()?.getStringSet("private", null)?.let { privateConversations.addAll(it) }
    }

    fun refresh() = ensureLoaded()

    fun setPrivate(conversationId: String, enabled: Boolean) {
        ensureLoaded()
        if (conversationId.isBlank()) return
        synchronized(privateConversations) {
            if (enabled) privateConversations.add(conversationId) else privateConversations.remove(conversationId)
            prefs()?.edit()?.putStringSet("private", HashSet(privateConversations))?.apply()
        }
    }

    /** Sealed content: a JSON envelope of the sealed format. */
    fun isEncrypted(content: String): Boolean {
        val trimmed = content.trim()
        return trimmed.startsWith("{") && trimmed.contains(SEALED)
    }

    /** A sealed message seen in a direct conversation marks it private. */
    fun observe(conversationId: String, contentType: String, content: String) {
        if (isEncrypted(content) || contentType == "sealed") setPrivate(conversationId, true)
    }

    fun decrypt(content: String, conversationId: String, clientMessageId: String): String =
        if (isEncrypted(content)) "[\u79c1\u5bc6\u6d88\u606f]" else content

    fun encrypt(content: String, conversationId: String, clientMessageId: String, peerId: String): String =
        throw PrivateChatException("\u8fd9\u53f0\u8bbe\u5907\u8fd8\u6ca1\u6709\u79c1\u5bc6\u804a\u5929\u5bc6\u94a5")

    /** An authorised /v1 call; null on any failure or a non-object answer. */
    fun request(method: String, path: String, body: JSONObject?): JSONObject? = try {
        val builder = Request.Builder().url(ServerHost.url("https://api.example$path"))
        SessionManager.getToken()?.let { builder.header("Authorization", "Bearer $it") }
        builder.method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
        client.newCall(builder.build()).execute().use { response ->
            val text = response.body?.string() ?: ""
            if (response.isSuccessful && text.trim().startsWith("{")) JSONObject(text) else null
        }
    } catch (e: Exception) {
        null
    }
}
