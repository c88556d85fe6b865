package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.NearbyEvent

/** 参加附近活动，成功后执行后续处理；出现异常时忽略 */
suspend fun performEventLifecycle(event: NearbyEvent, scope: Y5.x_2, state: S0.c0_2<*>) {
    // i4.c0_2.e runs only if joinNearbyEvent returns without throwing. Any Exception from either
    // call is dropped.
    try {
        SessionManager.getAuthApi().joinNearbyEvent(event.id)
        i4.c0_2.e(scope, state)
    } catch (e: Exception) {
    }
}
