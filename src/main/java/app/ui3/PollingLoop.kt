package app.ui3

import app.pager.ItemSpec
import app.pager.PollStep
import app.snapshot.IntSelectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PollingLoop(
    private val poller: ItemSpec,
    private val peers: List<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first step waits a full interval instead of firing at once.
        delay(3500L)
        // Every 3.5 s step to the next item, wrapping around at the end of the list.
        while (true) {
            // Throws if the index state is not an IntSelectionState.
            val state = poller.position.indexState as IntSelectionState
            // With 4 peers, index 3 wraps to 0; an empty list throws ArithmeticException.
            val next = (state.current() + 1) % peers.size
            PollStep.advance(poller, next)
            delay(3500L)
        }
    }
}
