/*
 * Jumps the list, without animation, to index size minus one; an empty list passes -1.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToLastItem(
    listState: LazyListState,
    messages: List<*>
) {
    listState.scrollToItem(messages.size - 1)
}
