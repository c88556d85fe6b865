/*
 * Suspend function object that, invoked in any coroutine scope, just awaits the held ScrollState2.
 */
package app.shop.ui

import kotlinx.coroutines.CoroutineScope

class SuspendTask2(
    private val scope: ScrollState2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        scope.await()
    }
}
