/*
 * Builds a flow from a snapshot-state read tied to the lifecycle owner and passes each emitted
 * value to a UserEventHandler that holds the scope, the context and the given states.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.y_2
import app.flows.CollectorAdapter
import app.flows.StateReader
import kotlinx.coroutines.CoroutineScope

suspend fun collectUserFlow(
    lifecycleOwner: y_2,
    scope: CoroutineScope,
    context: Context,
    userState: MutableState<Any>,
    searchQueryState: MutableState<Any>,
    searchResultsState: MutableState<String?>,
    viewModel: MutableState<Boolean>,
) {
    val flow = snapshotFlow(StateReader(lifecycleOwner, 6))
    val handler = UserEventHandler(scope, userState, searchQueryState, context, searchResultsState, viewModel)
    // Collection suspends the caller until its coroutine is cancelled.
    flow.collect(CollectorAdapter(handler, 6))
}
