/*
 * Collects a flow built from the lifecycle owner, and for each emission runs an endless 30-second
 * loop that either adds usage to YouthModeManager or refreshes it. collectLatest cancels the
 * running loop when a new value arrives, so one loop runs at a time.
 */
package app.navigation

import android.content.Context
import androidx.lifecycle.y_2
import app.asr.YouthModeManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

suspend fun chatSyncJob(lifecycleOwner: y_2, context: Context) {
    TransformingFlow(S0.i_2.L(LifecycleStateProvider(lifecycleOwner, 1)), 1)
        .collectLatest {
            // Runs until cancelled: adds usage while enabled, otherwise refreshes, every 30 seconds.
            while (true) {
                if (YouthModeManager.enabledState.value) {
                    // The 30000L passed here equals the delay below, so each pass records the
                    // length of one wait.
                    YouthModeManager.addUsage(context, 30000L)
                } else {
                    YouthModeManager.refresh(context)
                }
                delay(30000L)
            }
        }
}
