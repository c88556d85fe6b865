/*
 * Fetches unread-moment info and, when it succeeds with data, stores the unread count and the
 * latest friends' resolved avatar URLs.
 */
package app.ui3

import app.api.SessionManager

internal suspend fun fetchUnreadMoments(
    unreadCount: S0.b0_2,
    friendAvatars: S0.c0_2<List<String>>,
) {
    val resp = try {
        SessionManager.getAuthApi()
            .getMomentsUnreadInfo()
    } catch (e: Exception) {
        // A failed request returns early, leaving both states unchanged.
        return
    }
    try {
        if (resp.success && resp.data != null) {
            (unreadCount as S0.k0_2).f(
                resp.data.unreadCount
            )
            friendAvatars.value = resp.data.latestFriends
                .mapNotNull {
                    // Blank resolved URLs are dropped, so the avatar list may be shorter than
                    // latestFriends.
                    SessionManager.resolveUrl(
                        it.avatar
                    ).takeIf { url ->
                        url.isNotBlank()
                    }
                }
        }
    } catch (e: Exception) {
    }
}
