/*
 * Each request suspends until some other code resumes the continuation published in state next to
 * the request, and the value it resumes with is returned to the caller.
 */
package app.shop.ui

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.snapshot.ChallengeState
import runtime.Updaters

/** Runs one request at a time and exposes the pending one through [state] until it completes. */
class AddressSelector {
    val mutex = Mutex()
    val state: ChallengeState<Any?> = Updaters.stateOf(null)

    suspend fun sendRequest(name: String, kind: SwipeDirection = SwipeDirection.Short): Any? =
        executeRequest(PageKey(name, null, false, kind))

    suspend fun executeRequest(request: PageKey): Any? = mutex.withLock {
        try {
            suspendCancellableCoroutine<Any?> { cont ->
                state.value = PairKey(request, cont)
            }
        } finally {
            // This runs in finally, so a cancelled wait also withdraws the pending pair before the
            // mutex is released.
            state.value = null
        }
    }
}
