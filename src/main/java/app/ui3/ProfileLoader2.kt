/*
 * Fetches a user by id from the auth API; exceptions propagate to the caller.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.User

suspend fun loadProfile(userId: Int): ApiResponse<User>? {
    return SessionManager.getAuthApi().getUser(userId, null)
}
