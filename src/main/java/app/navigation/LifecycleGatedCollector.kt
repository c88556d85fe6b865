package app.navigation

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

/** Passes a lifecycle state on to [upstream] only when it is [Lifecycle.State.RESUMED]. */
internal class LifecycleGatedCollector<T>(
    private val upstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other states are dropped. The cast throws ClassCastException if a value is not a
        // Lifecycle.State.
        if (value as Lifecycle.State == Lifecycle.State.RESUMED) {
            upstream.emit(value)
        }
    }
}
