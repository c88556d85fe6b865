package app.chat2

import app.cache.FriendRequestCache
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** At start (IO): the cached friends, and the pending friend requests of the request cache. */
class RestoreStateTask(private val viewModel: ChatViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadCachedFriends()
        if (FriendRequestCache.loaded) {
            viewModel.pendingFriendRequests = FriendRequestCache.received.count { it.status == "pending" }
        }
    }
}
