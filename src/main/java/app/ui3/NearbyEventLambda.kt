package app.ui3

import app.api.SessionManager
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.NearbyEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** 参加附近活动，成功后执行后续处理；出现异常时忽略 */
suspend fun performEventLifecycle(event: NearbyEvent, scope: Y5.x_2, state: S0.c0_2<*>) {
    // The events reload (loadUserList, in scope) only if joinNearbyEvent returns without throwing.
    // Any other Exception from either call is dropped; cancellation propagates.
    try {
        SessionManager.getAuthApi().joinNearbyEvent(event.id)
        @Suppress("UNCHECKED_CAST")
        scope.launch { loadUserList(state as MutableState<List<*>>) }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
    }
}
