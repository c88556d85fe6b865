/*
 * Collects a flow built from a snapshot of the owner's lifecycle state and wrapped by
 * TransformingFlow. It uses collectLatest, so a newer emission cancels a handler that is still
 * running. Each value goes to the collectStats handler, which holds the three states and the
 * scope.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.y_2
import app.navigation.LifecycleStateProvider
import app.navigation.TransformingFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * 收集由生命周期状态派生的流，每个新值交给 collectStats 处理。
 */
suspend fun CacheStatsCollector(owner: y_2, scope: CoroutineScope, sizeState: MutableState<String?>, progressState: MutableState<Float?>, clearState: MutableState<Boolean>) {
    TransformingFlow(snapshotFlow(LifecycleStateProvider(owner, 7)), 3).collectLatest(collectStats(null, sizeState, progressState, clearState, scope))
}
