/*
 * Builds a voiceCall route in the same shape as the video call route. A blank name becomes a fixed
 * placeholder and a blank avatar becomes "none", and both are then percent-encoded.
 */
package app.navigation

import android.net.Uri
import app.account.ui.NavRoute
import app.ui.ComposeUtils

object VoiceCallRoute : NavRoute() {
    fun buildVoiceCallRoute(userId: Int, isGroup: Boolean, contactName: String, contactAvatar: String): String {
        val safeName = if (contactName.isBlank()) "未知用户" else contactName
        val safeAvatar = if (contactAvatar.isBlank()) "none" else contactAvatar
        // Percent-encoded (a space as %20): navigation decodes the path arguments once.
        val encodedName = Uri.encode(safeName)
        val encodedAvatar = Uri.encode(safeAvatar)
        // For example, userId 3, name "Bo", avatar "a b" and isGroup true give
        // "voiceCall/3/Bo/a%20b/true".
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
