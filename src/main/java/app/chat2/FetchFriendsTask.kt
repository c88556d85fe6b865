package app.chat2

import com.belleno.app.data.model.Friend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The friends list from the server; a failure comes back as a failed Result. The request is
 * FetchFriendsCoroutine (its list, typed List<User> there, holds the API's Friend items).
 */
class FetchFriendsTask(private val kind: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Result<List<Friend>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Result<List<Friend>> = FetchFriendsCoroutine().run() as Result<List<Friend>>
}
