/*
 * Adapts SaveFriendsCoroutine, built with the view model and these friends, to a suspend function
 * of a scope.
 */
package app.chat2

import com.belleno.app.data.model.Friend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** SaveFriendsCoroutine under the name that ChatViewModel gives it. */
class SaveFriendsTask(private val viewModel: ChatViewModel, private val friends: List<Friend>, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is passed on as the coroutine's receiver.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        (SaveFriendsCoroutine(viewModel, friends, null) as suspend CoroutineScope.() -> Unit)(scope)
}
