/*
 * Watches the owner's lifecycle through TransformingFlow index 2, which lets only RESUMED states
 * through; each one starts a LifecycleRefreshTask, and collectLatest cancels an unfinished task
 * when another state arrives.
 */
package app.navigation

import S0.i_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.y_2
import app.chat2.ChatViewModel
import kotlinx.coroutines.flow.collectLatest

internal class CollectShareFlowAction(
    private val owner: y_2,
    private val sharer: ChatViewModel,
) {
    suspend operator fun invoke() {
        TransformingFlow<Lifecycle.State>(
            i_2.L(LifecycleStateProvider(owner, 2) as () -> Lifecycle.State),
            transformIndex = 2,
        ).collectLatest(LifecycleRefreshTask(sharer, null) as suspend (Lifecycle.State) -> Unit)
    }
}
