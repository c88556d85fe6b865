/*
 * Loads the signed-in user's profile and, only when the call succeeds with data, runs
 * UserSaveAction with it on the main dispatcher; errors yield nothing.
 */
package app.chat2

import app.api.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun fetchUser() {
    val profile = try {
        SessionManager.authApi.getProfile()
    } catch (t: Throwable) {
        null
    }
    if (profile?.success == true && profile.data != null) {
        withContext(Dispatchers.Main.immediate, UserSaveAction(profile.data!!, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
