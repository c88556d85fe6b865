/*
 * Jumps the lazy list, without animation, to the index of the last message when run as a suspend
 * lambda.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope

class ScrollToLastContinuation(
    private val state: androidx.compose.foundation.lazy.LazyListState,
    private val list: List<com.belleno.app.data.model.Message>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        state.scrollToItem(list.size - 1)
    }
}
