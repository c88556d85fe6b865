/*
 * Fetches the friend list through the auth API, returning a Result whose failure holds any thrown
 * error or an unsuccessful or data-less response.
 */
package app.chat2

import app.api.SessionManager
import com.belleno.app.data.model.User

internal class FetchFriendsCoroutine {

    suspend fun run(): Result<List<User>> {
        return runCatching {
            val response = SessionManager.getAuthApi().getFriends()
            val resp = response
            if (resp.success && resp.data != null) {
                resp.data as List<User>
            } else {
                throw IllegalStateException(resp.message ?: "获取好友列表失败")
            }
        }
    }
}
