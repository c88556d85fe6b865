package app.chat2

import app.cache.FriendRequestCache
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** At start (IO): the cached friends, and the pending friend requests of the request cache. */
class RestoreStateTask(private val viewModel: ChatViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // launched from the view model's constructor: the main thread, where it is being built,
        // is passed once before its later fields are read
        withContext(Dispatchers.Main) { }
        viewModel.loadCachedFriends()
        if (FriendRequestCache.loaded) {
            viewModel.pendingFriendRequests = FriendRequestCache.received.count { it.status == "pending" }
        }
    }
}
