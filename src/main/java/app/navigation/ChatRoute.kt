package app.navigation

import app.account.ui.NavRoute
import app.config.KeyUtils
import app.ui.ComposeUtils
import java.net.URLEncoder

object ChatRoute : NavRoute() {
    fun buildChatRoute(
        userId: Int,
        contactName: String,
        contactAvatar: String,
        chatType: String = "private",
        isGroup: Boolean = false,
        callSupport: Boolean = false,
        prefill: String? = null,
        secret: Boolean = false,
        sessionId: Int = 0
    ): String {
        // URLEncoder form-encodes, so spaces become "+"; the chat destination reads this back with
        // URLDecoder.
        val encodedName = URLEncoder.encode(contactName, "UTF-8")
        // A blank avatar becomes "none" so its segment is never empty; the chat destination turns
        // "none" back into "".
        val safeAvatar = if (contactAvatar.isBlank()) "none" else contactAvatar
        val encodedAvatar = URLEncoder.encode(safeAvatar, "UTF-8")
        val builder = ComposeUtils.buildString5(userId, "chat/", "/", encodedName, "/")
        ComposeUtils.appendFour(builder, encodedAvatar, "/", chatType, "/")
        val basePath = builder.append(isGroup).toString()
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
