package app.chat2

import com.belleno.app.data.model.Friend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Saves the friends list and its time in the cache preferences, in one edit. */
class SaveFriendsTask(private val viewModel: ChatViewModel, private val friends: List<Friend>, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = viewModel.cachePrefs() ?: return
        prefs.edit().putString("friends_json", viewModel.gson.toJson(friends)).putLong("friends_ts", System.currentTimeMillis()).apply()
    }
}
