/*
 * A Flow that either runs an optional builder block or relays a source flow through
 * LifecycleGatedCollector, so collectors see only RESUMED lifecycle states.
 */
package app.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class TransformingFlow<T>(
    private val source: Flow<T>?,
    private val transformIndex: Int,
    private val block: (suspend FlowCollector<T>.() -> Unit)? = null,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        if (block != null) {
            flow(block).collect(collector)
            return
        }
        val src = source!!
        // Indices 0 to 3 all gate the same way, and any other index collects nothing and completes
        // at once.
        when (transformIndex) {
            0 -> src.collect(LifecycleGatedCollector(collector))
            1 -> src.collect(LifecycleGatedCollector(collector))
            2 -> src.collect(LifecycleGatedCollector(collector))
            3 -> src.collect(LifecycleGatedCollector(collector))
        }
    }
}
