package app.chat2

import com.belleno.app.data.model.Friend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import network.AppSession

/** The friends list from the server; a failure comes back as a failed Result. */
class FetchFriendsTask(private val kind: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Result<List<Friend>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<Friend>> = runCatching {
        val response = AppSession.api().getFriends()
        val data = response.data
        if (!response.success || data == null) {
            throw IllegalStateException(response.message ?: "获取好友列表失败")
        }
        data
    }
}
