/*
 * Wraps a call to loadFeed so the feed load can be started as one suspend invocation with the
 * captured feed state.
 */
package app.video

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.loadFeed
import com.belleno.app.data.model.VideoItem

internal class ReloadFeed(
    private val feedItems: SnapshotStateList<VideoItem>,
    private val pageState: MutableIntState,
    private val refreshing: androidx.compose.runtime.MutableState<Boolean>,
    private val errorState: androidx.compose.runtime.MutableState<String>,
    private val emptyState: androidx.compose.runtime.MutableState<Boolean>,
    private val pageKeyState: androidx.compose.runtime.MutableState<TabKind>,
    private val hasMoreState: androidx.compose.runtime.MutableState<String?>,
) {
    suspend operator fun invoke() {
        // Same arguments and order as RefreshFeed, including false as the last argument, so the
        // two classes trigger the same call.
        loadFeed(feedItems, pageState, refreshing, errorState, emptyState, pageKeyState, hasMoreState, false)
    }
}
