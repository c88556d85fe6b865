package app.ui3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.belleno.app.data.model.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The me tab's lifecycle effect (ProfileUiKt.ProfileScreen, keyed on the lifecycle owner): each
 * time the screen comes back to the foreground, the profile and the counts are reloaded through
 * refreshIfStale (at most once in five minutes). The first resume is only marked in [resumed]: the
 * screen's own start effect (RefreshTabsTask) loads on entry.
 */
class LoadCoverCoroutine(
    private val owner: LifecycleOwner,
    private val resumed: MutableState<Boolean>,
    private val lastRefresh: MutableState<Long>,
    private val userState: MutableState<User?>,
    private val statsState: MutableState<Pair<Int, Int>?>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (resumed.value) {
                suspendCoroutineUninterceptedOrReturn<Any?> { ProfileUiKt.refreshIfStale(lastRefresh, userState, statsState, it) }
            }
            resumed.value = true
        }
    }
}
