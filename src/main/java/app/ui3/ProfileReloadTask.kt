package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The me tab's reload (ProfileUiKt.refreshIfStale): the profile (GET /api/users/profile), saved
 * through SessionManager and shown, then the following and fans counts (loadChannelStats). A failed
 * profile request keeps the user shown.
 */
class ProfileReloadTask(
    private val userState: MutableState<User?>,
    private val statsState: MutableState<Pair<Int, Int>?>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = SessionManager.getAuthApi().getProfile()
            val user = response.data
            if (response.success && user != null) {
                SessionManager.saveUser(user)
                userState.value = user
            }
        } catch (e: Exception) {
            // The user already shown stays.
        }
        loadChannelStats(statsState)
    }
}
