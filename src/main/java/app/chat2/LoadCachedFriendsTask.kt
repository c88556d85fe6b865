package app.chat2

import com.belleno.app.data.model.Friend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The friends list saved by SaveFriendsTask, while younger than the cache's maximum age. */
class LoadCachedFriendsTask(private val viewModel: ChatViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> List<Friend>? {
    override suspend fun invoke(scope: CoroutineScope): List<Friend>? {
        val prefs = viewModel.cachePrefs() ?: return null
        if (System.currentTimeMillis() - prefs.getLong("friends_ts", 0L) > viewModel.cacheMaxAge) {
            return null
        }
        val json = prefs.getString("friends_json", null) ?: return null
        return try {
            viewModel.gson.fromJson<List<Friend>>(json, FriendListType().type)
        } catch (e: Exception) {
            null
        }
    }
}
