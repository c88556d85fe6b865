/*
 * Fetches the profile and, when the response succeeds with data, stores the user in userState and
 * saves it via SessionManager; any failure is ignored.
 */
package app.ui3

import app.api.SessionManager
import app.snapshot.MutableState
import com.belleno.app.data.model.User

private suspend fun UserLoadTask(
    userState: MutableState<User?>
) {
    val response = try {
        SessionManager.getAuthApi().getProfile()
    } catch (_: Exception) {
        return
    }
    try {
        if (response.success && response.data != null) {
            userState.value = response.data
            SessionManager.saveUser(response.data)
        }
    } catch (_: Exception) {
    }
}
