package app.shop.ui

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the owner's suspend loop; that call never returns normally.
class SuspendTask(val owner: FeedRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception from the loop propagates to the launching scope.
        FeedRepository.runUntilCancelled(owner)
    }
}
