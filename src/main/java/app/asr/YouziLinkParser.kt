/*
 * Turns scanned or pasted text into a normalized Youzi id and looks that id up on the server.
 * parseIdFromText tries, in order, each line of multi-line text, a link found inside the text, the
 * whole text as a URI, labelled prefixes, and finally the bare text as an id. extractIdFromUri
 * reads query parameters before path segments. searchPerson maps the server response and network
 * failures onto LookupResult values.
 */
package app.asr

import android.net.Uri
import app.api.SessionManager
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

object YouziLinkParser {

    private val youziLinkPattern = Regex(
        """(?:https?://(?:www\.)?qrlink\.example|youzi://)\S+""",
        RegexOption.IGNORE_CASE,
    )

    private val idPrefixes = listOf("柚子ID：", "柚子ID:", "柚子号：", "柚子号:")

    private val reservedPathSegments = setOf(
        "u", "user", "add", "invite", "qr",
    )

    /**
     * The trimmed length must be 4 to 48; an yzid_ prefix in any case passes with no character
     * check, otherwise only letters, digits, '_' and '-' are allowed, so "ab" fails and "user_01"
     * passes.
     */
    fun isValidYouziId(raw: String): Boolean {
        val v = raw.trim()
        if (v.length !in 4..48) return false
        if (v.lowercase().startsWith("yzid_")) return true
        return v.all { it.isLetterOrDigit() || it == '_' || it == '-' }
    }

    fun normalizeId(raw: String): String {
        val s = raw.trim()
        if (s.isEmpty()) return s
        if (s.startsWith("yzid_")) return s
        // This one value maps to a fixed id before the numeric rule below can apply.
        if (s == "10000") return "yzid_officialteam"
        // 纯数字 ID 转为十六进制的 yzid_ 形式
        if (s.all { it.isDigit() }) {
            // "255" gives n=255, hex "ff", padded to "yzid_000000000000ff"; digit strings too
            // large for ULong fall through and return unchanged.
            val n = s.toULongOrNull()
            if (n != null) {
                return "yzid_${n.toString(16).padStart(14, '0')}"
            }
        }
        return s
    }

    fun extractIdFromUri(raw: String): String? {
        val uri = runCatching { Uri.parse(raw) }.getOrNull() ?: return null
        val scheme = uri.scheme?.lowercase() ?: return null
        val host = uri.host?.lowercase().orEmpty()
        val isHttps = host == "qrlink.example" || host == "www.qrlink.example"
        val isScheme = scheme == "youzi"
        if (!isHttps && !isScheme) return null
        var first = if (isScheme) host else {
            uri.pathSegments.firstOrNull()?.lowercase().orEmpty()
        }
        if (first == "g") return null

        // Parameters are tried in this order and the first valid one wins: ?u=ab&handle=alice1
        // skips "ab" as too short and returns "alice1".
        for (key in listOf("id", "youzi_id", "u", "handle")) {
            val value = uri.getQueryParameter(key)?.trim().orEmpty()
            if (isValidYouziId(value)) return normalizeId(value)
        }

        // Otherwise takes the last non-empty segment that isn't reserved, so
        // qrlink.example/u/alice1 gives "alice1".
        var last = uri.pathSegments
            .map { it.trim() }
            .lastOrNull { it.isNotEmpty() && it.lowercase() !in reservedPathSegments }
            ?: return null
        if (!isValidYouziId(last)) return null
        return normalizeId(last)
    }

    fun parseIdFromText(raw: String): String? {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return null
        if (trimmed.lowercase().startsWith("youzi-login:")) return null

        // Each line is parsed on its own and the first id found wins; if none yields one, the
        // whole text goes on through the steps below.
        if (trimmed.contains('\n') || trimmed.contains('\r')) {
            for (line in trimmed.split('\n', '\r')) {
                val nested = parseIdFromText(line)
                if (nested != null) return nested
            }
        }

        youziLinkPattern.find(trimmed)?.let { match ->
            val candidate = match.value.trimEnd('.', ',', '，', '。', ')', '）')
            extractIdFromUri(candidate)?.let { return it }
        }

        extractIdFromUri(trimmed)?.let { return it }

        for (prefix in idPrefixes) {
            if (trimmed.startsWith(prefix)) {
                // The label is removed and the rest is parsed again, so "柚子号：alice1" yields
                // "alice1".
                return parseIdFromText(trimmed.removePrefix(prefix))
            }
        }

        if (isValidYouziId(trimmed)) return normalizeId(trimmed)
        return null
    }

    /** The scanner's name for [parseIdFromText]: the Youzi id that a scanned code carries, or null. */
    fun extractLookupKey(raw: String): String? = parseIdFromText(raw)

    suspend fun searchPerson(query: String): LookupResult {
        val normalized = normalizeId(query)
        val self = SessionManager.getCurrentUser()
        val selfBellenoId = normalizeId(self?.bellenoId.orEmpty())
        // A query equal to the user's own id, ignoring case, returns LookupSelf with no network
        // call; a blank query skips this check.
        if (normalized.isNotBlank() && selfBellenoId.equals(normalized, ignoreCase = true)) {
            return LookupSelf
        }

        val resp = try {
            SessionManager.getAuthApi().searchUsers(normalized)
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of turning
            // into a lookup result.
            if (e is CancellationException) throw e
            val msg = e.message.orEmpty()
            // Host and connectivity failures become LookupOffline; any other exception becomes
            // LookupNotFound, unlike an unsuccessful or empty response, which gives LookupMissing.
            return if (e is UnknownHostException ||
                msg.contains("Unable to resolve host", ignoreCase = true) ||
                msg.contains("No address associated", ignoreCase = true) ||
                msg.contains("Network is unreachable", ignoreCase = true) ||
                msg.contains("failed to connect", ignoreCase = true)
            ) {
                LookupOffline
            } else {
                LookupNotFound
            }
        }
        if (!resp.success || resp.data == null) {
            return LookupMissing
        }
        val users = ((resp.data as Map<*, *>)["users"] as? List<*>) ?: return LookupMissing
        val parsed = users.mapNotNull { raw ->
            val u = raw as Map<*, *>
            val id = (u["id"] as? Number)?.toInt() ?: 0
            // Entries with no positive numeric id are dropped.
            if (id <= 0) return@mapNotNull null
            val nickname = (u["nickname"] as? String).orEmpty()
            val username = (u["username"] as? String).orEmpty()
            val avatar = (u["avatar"] as? String).orEmpty()
            val bellenoId = (u["bellenoId"] as? String).orEmpty()
            YouziQrPerson(
                id = id,
                name = nickname.ifBlank { username },
                avatar = avatar,
                handle = normalizeId(bellenoId),
            )
        }
        // If the current user appears among the results, LookupSelf wins over every other match.
        if (self != null && parsed.any { it.id == self.id }) return LookupSelf
        val exact = parsed.filter { it.handle.equals(normalized, ignoreCase = true) }
        // Exact handle matches come first: one exact match among three results gives Found, two
        // exact give LookupAmbiguous, and with no exact match a single result is still Found.
        return when {
            exact.size == 1 -> Found(exact.single())
            exact.size > 1 -> LookupAmbiguous
            parsed.size == 1 -> Found(parsed.single())
            parsed.isEmpty() -> LookupMissing
            else -> LookupAmbiguous
        }
    }
}
