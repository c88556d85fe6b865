package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.NearbyUser
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun loadUserList(dataState: MutableState<List<*>>) {
    try {
        // An exception, a failed response or null data keeps the previous list.
        val response = SessionManager.getAuthApi().getNearbyEvents()
        if (response.success == true && response.data != null) {
            dataState.value = response.data
        }
    } catch (_: Exception) {}
}

/**
 * app/ui/NearbyComposeKt.kt's load, a coroutine block in the compiled form (continuation first): the people nearby
 * with the location label (the radar runs while they load), then the nearby events. The form over the events alone
 * is launchScoped's (a refresh's second half).
 */
@Suppress("UNCHECKED_CAST")
class LoadUserList private constructor(
    private val location: MutableState<Any?>?, private val radarRunning: MutableState<Any?>?, private val users: MutableState<Any?>?,
    private val events: MutableState<Any?>,
) : O5.d_2 {
    constructor(continuation: Any?, location: MutableState<Any?>, radarRunning: MutableState<Any?>, users: MutableState<Any?>,
        events: MutableState<Any?>, scope: CoroutineScope) : this(location, radarRunning, users, events)

    constructor(events: MutableState<Any?>, continuation: Any?) : this(null, null, null, events)

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { load() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun load() {
        if (users != null) {
            loadNearbyUsersCoroutine(location as MutableState<String>, radarRunning as MutableState<Boolean>, users as MutableState<List<NearbyUser>>)
        }
        loadUserList(events as MutableState<List<*>>)
    }
}
