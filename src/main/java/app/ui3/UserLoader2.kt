/*
 * Returns the AuthApi checkFriend result for the user's id and passes any exception on to the
 * caller.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.User

/**
 * 以用户 id 调用 AuthApi.checkFriend 并返回结果。
 */
suspend fun UserLoader2(user: User): Any? {
    val authApi = SessionManager.getAuthApi()
    val id = user.id
    return authApi.checkFriend(id)
}
