/*
 * Copies the owner's lifecycle state into a Compose state. It drops the value the StateFlow
 * replays on collection, so only later changes are written.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/** 跳过首个值后，把观察到的生命周期状态写入 [resultState]。 */
internal suspend fun collectState(
    owner: LifecycleOwner,
    scope: CoroutineScope,
    resultState: MutableState<Any?>
) {
    // Collecting a StateFlow never completes, so this suspends until the caller is cancelled.
    owner.lifecycle.currentStateFlow
        .drop(1)
        .collect { state ->
            scope.launch { resultState.value = state }
        }
}
