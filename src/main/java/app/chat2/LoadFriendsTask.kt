package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The cached friends first, then the server's list unless fetched within the refresh interval. */
class LoadFriendsTask(private val viewModel: ChatViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadCachedFriends()
        viewModel.fetchFriends(false)
    }
}
