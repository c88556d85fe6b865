package app.ui3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.belleno.app.data.model.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The me tab's lifecycle effect (ProfileUiKt.ProfileScreen, keyed on the lifecycle owner): each time
 * the screen is resumed again, the user and the stats reload through refreshIfStale (at most once in
 * five minutes). The flag marks the first resume, whose load RefreshTabsTask already starts.
 */
class LoadCoverCoroutine(
    private val owner: LifecycleOwner,
    private val resumedOnce: MutableState<Boolean>,
    private val lastRefresh: MutableState<Long>,
    private val user: MutableState<User?>,
    private val stats: MutableState<Pair<Int, Int>?>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (resumedOnce.value) {
                RefreshTabsTask(lastRefresh, user, stats, null).invoke(this)
            } else {
                resumedOnce.value = true
            }
        }
    }
}
