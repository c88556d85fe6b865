package app.shop.ui

import kotlinx.coroutines.CoroutineScope

// Collects the store's flow into the list; the collection never completes normally.
class SuspendLoadTask(
    val store: m0.k,
    val config: e1.r_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every emitted value goes to ListCollector kind 0. Collection ends only when the flow
        // completes or the scope is cancelled.
        store.a.collect(ListCollector(config, 0))
    }
}
