/*
 * Converts a snapshot read, built from the lifecycle owner, into a flow with snapshotFlow, which
 * emits each new distinct value when the snapshot state it reads changes. It collects that flow
 * through a LifecycleGatedCollector wrapping a ShopStateCollector, which is built from the scope,
 * the index state and the output state. The call suspends until the collection ends or is
 * cancelled.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LifecycleOwner
import app.navigation.LifecycleGatedCollector
import app.navigation.LifecycleStateProvider
import app.shop.ui.ShopStateCollector
import kotlinx.coroutines.CoroutineScope

suspend fun lifecycleFlowCollector(
        lifecycleOwner: LifecycleOwner,
        scope: CoroutineScope,
        indexState: MutableIntState,
        outputState: MutableState<InteractionDispatcher?>
) {
    val stateFlow = snapshotFlow(LifecycleStateProvider(lifecycleOwner, 4))
    val targetCollector = ShopStateCollector(scope, indexState, outputState)
    stateFlow.collect(LifecycleGatedCollector(targetCollector, 4))
}
