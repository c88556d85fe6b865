/*
 * Adapts LoadFriendsCoroutine, built with the view model, to a suspend function of a scope that
 * returns its friend list, or null.
 */
package app.chat2

import com.belleno.app.data.model.Friend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** LoadFriendsCoroutine under the name that ChatViewModel gives it. */
class LoadCachedFriendsTask(private val viewModel: ChatViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> List<Friend>? {
    /**
     * The cast lets the scope be passed as the receiver.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): List<Friend>? =
        (LoadFriendsCoroutine(viewModel, null) as suspend CoroutineScope.() -> List<Friend>?)(scope)
}
