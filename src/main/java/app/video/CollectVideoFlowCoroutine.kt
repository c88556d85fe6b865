/*
 * Watches scroll position through snapshotFlow and calls loadCommentPage to append the next page
 * (replace = false). distinctUntilChanged means each arrival at the end triggers at most one load.
 */
package app.video

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.loadCommentPage
import com.belleno.app.data.model.VideoComment
import kotlinx.coroutines.flow.distinctUntilChanged

// Loads the next comment page once the list is scrolled to its end
suspend fun collectVideoFlowCoroutine(listState: LazyListState, bulletList: SnapshotStateList<VideoComment>, loadingState: MutableState<Boolean>, hasMoreState: MutableState<Boolean>, position: Int, leftFlow: MutableIntState, rightFlow: MutableIntState) {
    snapshotFlow {
        val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        // An empty list never counts as at the end, and no visible items read as index 0; with 20
        // items, a last visible index of 19 gives true.
        bulletList.isNotEmpty() && lastVisible >= bulletList.size - 1
    }.distinctUntilChanged().collect { reachedEnd ->
        if (reachedEnd && !loadingState.value) {
            loadCommentPage(position, bulletList, loadingState, leftFlow, rightFlow, hasMoreState, false)
        }
    }
}
