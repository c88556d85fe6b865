package app.navigation

import android.net.Uri
import app.account.ui.NavRoute
import app.config.KeyUtils
import app.ui.ComposeUtils
import java.net.URLEncoder

object ChatRoute : NavRoute() {
    fun buildChatRoute(
        id: Int,
        name: String,
        avatar: String,
        chatType: String = "private",
        isOnline: Boolean = false,
        callSupport: Boolean = false,
        prefill: String? = null,
        secret: Boolean = false,
        sessionId: Int = 0
    ): String {
        // Uri.encode percent-encodes, so a space becomes %20 and a "+" %2B; navigation decodes the
        // path arguments once, and the chat destination takes them as they come.
        val encodedName = Uri.encode(name)
        // A blank avatar becomes "none" so its segment is never empty; the chat destination turns
        // "none" back into "".
        val safeAvatar = if (avatar.isBlank()) "none" else avatar
        val encodedAvatar = Uri.encode(safeAvatar)
        val builder = ComposeUtils.buildString5(id, "chat/", "/", encodedName, "/")
        ComposeUtils.appendFour(builder, encodedAvatar, "/", chatType, "/")
        val basePath = builder.append(isOnline).toString()
        // Optional flags are appended as a query string
        val query = buildList {
            if (callSupport) {
                add("cs=1")
            }
            // A blank prefill is dropped, not sent as an empty parameter.
            if (prefill != null && !prefill.isBlank()) {
                val encodedPrefill = URLEncoder.encode(prefill, "UTF-8")
                add("prefill=$encodedPrefill")
            }
            // sid is only sent with secret=1; otherwise sessionId is ignored.
            if (secret) {
                add("secret=1")
                add("sid=$sessionId")
            }
        }
        // Example: callSupport plus secret with sessionId 7 appends "?cs=1&secret=1&sid=7".
        return if (query.isEmpty()) {
            basePath
        } else {
            KeyUtils.concat(basePath, "?", query.joinToString("&"))
        }
    }

    /**
     * The compiled call form that the Java callers use: every argument, then the mask of those
     * left at their defaults (bit 3 chatType ... bit 8 sessionId, as Kotlin numbers them).
     */
    @JvmStatic
    fun buildChatRoute(
        id: Int, name: String, avatar: String, chatType: String?, isOnline: Boolean, callSupport: Boolean,
        prefill: String?, secret: Boolean, sessionId: Int, defaults: Int
    ): String = buildChatRoute(
        id, name, avatar,
        if (defaults and 8 != 0) "private" else chatType!!,
        isOnline && defaults and 16 == 0,
        callSupport && defaults and 32 == 0,
        if (defaults and 64 != 0) null else prefill,
        secret && defaults and 128 == 0,
        if (defaults and 256 != 0) 0 else sessionId
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChatRoute) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = -1904872696

    override fun toString(): String = "Chat"
}
