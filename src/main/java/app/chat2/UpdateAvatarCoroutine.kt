/*
 * Fetches a user profile and, if the call neither throws nor reports failure and an avatar is
 * present, applies it on the main thread.
 */
package app.chat2

import app.api.SessionManager

class UpdateAvatarCoroutine(private val userId: Int, private val repository: ChatViewModel) {
    suspend fun invoke() {
        runCatching { SessionManager.authApi.getUser(userId, null) }
            .getOrNull()?.takeIf { it.success }?.data?.avatar?.let {
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main.immediate) { updateFriendAvatar(repository, userId, it) }
            }
    }
}
