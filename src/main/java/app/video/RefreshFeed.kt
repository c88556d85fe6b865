package app.video

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.FeedScreens

internal class RefreshFeed(
    private val feedItems: SnapshotStateList<Any?>,
    private val pageState: MutableIntState,
    private val refreshing: androidx.compose.runtime.MutableState<Boolean>,
    private val errorState: androidx.compose.runtime.MutableState<Any?>,
    private val emptyState: androidx.compose.runtime.MutableState<Any?>,
    private val pageKeyState: androidx.compose.runtime.MutableState<Any?>,
    private val hasMoreState: androidx.compose.runtime.MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // Unlike ResetFeed, items and page are left as they are, and the final flag is passed as
        // false.
        FeedScreens.loadVideos(feedItems, pageState, refreshing, errorState, emptyState, pageKeyState, hasMoreState, false)
    }
}
