package app.ui3

import androidx.compose.runtime.MutableState
import app.data.UserManager
import com.belleno.app.data.model.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The reload of ProfileUiKt.refreshIfStale, run in its own coroutineScope: the signed-in user from
 * GET /api/users/profile and the following/fans counts, side by side. A failed load keeps the value
 * shown.
 */
class ProfileReloadTask(
    private val user: MutableState<User?>,
    private val stats: MutableState<Pair<Int, Int>?>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { UserManager.refreshUser()?.let { user.value = it } }
        scope.launch { loadChannelStats(stats) }
    }
}
