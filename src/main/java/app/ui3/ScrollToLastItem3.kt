/*
 * Jumps without animation to the last index, size minus one, e.g. index 4 of five.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

private suspend fun ScrollToLastItem3(listState: LazyListState, items: SnapshotStateList<*>) {
    listState.scrollToItem(items.size - 1)
}
