package app.navigation

import S0.i_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.y_2
import app.chat2.ChatViewModel
import b6.D_2

internal class CollectShareFlowAction(
    private val owner: y_2,
    private val sharer: ChatViewModel,
) {
    suspend operator fun invoke() {
        // Transform index 2 passes on only RESUMED lifecycle states. All others are dropped.
        D_2.e(
            TransformingFlow<Lifecycle.State>(
                i_2.L(LifecycleStateProducer(owner, 2)),
                transformIndex = 2,
            ),
            LifecycleRefreshTask(sharer, null),
        )
    }
}
