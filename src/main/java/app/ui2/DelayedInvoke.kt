package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly, then runs the primary callback or, if absent, the fallback.
class DelayedInvoke(
    private val onPrimary: (() -> Unit)?,
    private val onFallback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The 240 ms wait always comes before either callback runs.
        delay(240L)
        val target = onPrimary ?: onFallback
        target.invoke()
    }
}
