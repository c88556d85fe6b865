/*
 * Feeds a state flow built from the lifecycle owner into a holder of the four screen states,
 * through a lifecycle-gated collector.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.y_2
import app.navigation.LifecycleGatedCollector
import app.navigation.LifecycleStateProvider
import app.shop.ui.ContentStateHolder
import app.snapshot.lifecycleStateFlow

/** Lifecycle-aware flow collector that updates the content states */
private suspend fun ContentCollector(
    lifecycleOwner: y_2, loading: MutableState<*>, data: MutableState<*>,
    error: MutableState<*>, showBottomSheet: MutableState<*>
) {
    // collect suspends while the flow emits, so this call returns only when the flow completes or
    // the coroutine is cancelled.
    lifecycleStateFlow(LifecycleStateProvider(lifecycleOwner, 8)).collect(
        LifecycleGatedCollector(
            collector = ContentStateHolder(loading, data, error, showBottomSheet, 3), lifecycleGate = 8
        )
    )
}
