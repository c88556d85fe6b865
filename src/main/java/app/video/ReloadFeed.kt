package app.video

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.FeedScreens

internal class ReloadFeed(
    private val feedItems: SnapshotStateList<Any?>,
    private val pageState: MutableIntState,
    private val refreshing: androidx.compose.runtime.MutableState<Boolean>,
    private val errorState: androidx.compose.runtime.MutableState<Any?>,
    private val emptyState: androidx.compose.runtime.MutableState<Any?>,
    private val pageKeyState: androidx.compose.runtime.MutableState<Any?>,
    private val hasMoreState: androidx.compose.runtime.MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // Makes the same call, with the same arguments, as RefreshFeed; nothing is cleared or
        // reset before loading.
        FeedScreens.loadVideos(feedItems, pageState, refreshing, errorState, emptyState, pageKeyState, hasMoreState, false)
    }
}
