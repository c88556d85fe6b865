package app.ui3

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls the list to its last item without animation. */
suspend fun ScrollToLastItem2(listState: LazyListState, itemCount: List<*>) {
    // The list must not be empty; only its size is used, giving the last index.
    listState.scrollToItem(itemCount.size - 1)
}
