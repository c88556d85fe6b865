/*
 * Builds userProfile routes and records the given name and avatar in PageUrlCache along the way. A
 * usable name travels as a percent-encoded name query parameter, while the avatar never appears in
 * the route.
 */
package app.navigation

import app.account.ui.NavRoute
import app.ui.ComposeUtils

object UserProfileRoute : NavRoute() {
    /**
     * Passes null name and avatar, so the result has no query. For example, userId 5 gives
     * "userProfile/5/search".
     */
    fun buildSearchRoute(userId: Int, source: String = "search"): String {
        return buildRoute(userId, source, null, null)
    }

    fun buildRoute(userId: Int, source: String, name: String?, avatar: String?): String {
        // The cache receives the raw, untrimmed name and avatar, nulls included, before any
        // normalisation.
        PageUrlCache.INSTANCE.putUrls(userId, name, avatar)
        val trimmedName = name?.let { it.trim() }
        // The name is trimmed, cut to 40 characters, and dropped when blank, so "   " yields the
        // plain path with no name query.
        val normalizedName = trimmedName?.let { it.take(40) }?.let { candidate ->
            if (candidate.isBlank()) null else candidate
        }
        return if (normalizedName != null) {
            // Uri.encode percent-encodes, so a space becomes %20 here, as in the call and chat
            // routes.
            val encodedName = android.net.Uri.encode(normalizedName)
            ComposeUtils.buildString5(userId, "userProfile/", "/", source, "?name=").append(encodedName).toString()
        } else {
            "userProfile/" + userId + "/" + source
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserProfileRoute) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = -102824530

    override fun toString(): String = "UserProfile"
}
