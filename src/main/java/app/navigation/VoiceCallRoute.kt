package app.navigation

import app.account.ui.NavRoute
import app.ui.ComposeUtils
import java.net.URLEncoder

object VoiceCallRoute : NavRoute() {
    fun buildVoiceCallRoute(userId: Int, isGroup: Boolean, contactName: String, contactAvatar: String): String {
        // Blank name and avatar get placeholders so no path segment is empty; "none" marks a
        // missing avatar.
        val safeName = if (contactName.isBlank()) "未知用户" else contactName
        val safeAvatar = if (contactAvatar.isBlank()) "none" else contactAvatar
        val encodedName = URLEncoder.encode(safeName, "UTF-8")
        val encodedAvatar = URLEncoder.encode(safeAvatar, "UTF-8")
        // isGroup is appended last as the text "true" or "false".
        return ComposeUtils.buildString5(userId, "voiceCall/", "/", encodedName, "/").append(encodedAvatar).append("/").append(isGroup).toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VoiceCallRoute) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 1376507136

    override fun toString(): String = "VoiceCall"
}
