/*
 * Resets feed state before loading again: it empties the items, returns to page 1, clears a
 * loading flag and bumps a counter, then calls loadFeed.
 */
package app.video

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.loadFeed
import com.belleno.app.data.model.VideoItem

internal class ResetFeed(
    private val feedItems: SnapshotStateList<VideoItem>,
    private val pageState: MutableIntState,
    private val loadingState: MutableState<Boolean>,
    private val countState: MutableIntState,
    private val emptyState: MutableState<Boolean>,
    private val toastState: MutableState<String>,
    private val pagingState: MutableState<Boolean>,
    private val hasMoreState: MutableState<TabKind>,
    private val loadedState: MutableState<String?>,
) {
    suspend operator fun invoke() {
        // These resets run before loadFeed, so it starts from an empty list on page 1.
        feedItems.clear();
        pageState.intValue = 1;
        loadingState.value = false;
        // Incrementing by one gives observers a new value on every reset, for example 4 becomes 5.
        countState.intValue = countState.intValue + 1
        // Unlike RefreshFeed and ReloadFeed, this passes true as the last argument.
        loadFeed(feedItems, pageState, emptyState, toastState, pagingState, hasMoreState, loadedState, true)
    }
}
