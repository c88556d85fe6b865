package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * The nearby panel's refresh link (NearbyPanelItem, its second form, 刷新周围发现): kind 1 loads the people nearby
 * with the location label, then the events, into the four states (location, radar running, people, events), on scope,
 * as the screen's first load (LoadUserList) does.
 */
class ScopedStateAction(
    private val scope: CoroutineScope, private val location: MutableState<Any?>, private val radarRunning: MutableState<Any?>,
    private val users: MutableState<Any?>, private val events: MutableState<Any?>, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        Y5.z.u(scope, null, null, LoadUserList(null, location, radarRunning, users, events, scope), 3)
    }
}

/** NearbyPanelItem reads an infinite transition's running value as its `c` (R8's name for the value's state). */
internal val app.ui.home.H_2.c: State<*> get() = this
