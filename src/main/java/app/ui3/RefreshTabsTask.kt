/*
 * Suspends by handing its own continuation to ProfileUiKt.refreshIfStale along with the three
 * states. The scope and the constructor's continuation are not used.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class RefreshTabsTask(
    private val firstState: MutableState<Long>,
    private val secondState: MutableState<User?>,
    private val thirdState: MutableState<Pair<Int, Int>?>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If refreshIfStale returns COROUTINE_SUSPENDED, invoke waits until that continuation is
        // resumed; otherwise the returned value ends the call at once.
        suspendCoroutineUninterceptedOrReturn<Any?> { ProfileUiKt.refreshIfStale(firstState, secondState, thirdState, it) }
    }
}
