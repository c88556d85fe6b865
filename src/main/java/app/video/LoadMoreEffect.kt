package app.video

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import com.belleno.app.data.model.VideoItem

/** showVideoFeed's load-more (written from its call): once the pager reaches the last two videos, the next page is asked for. */
class LoadMoreEffect(
    private val pagerState: PagerState,
    private val videos: List<VideoItem>,
    private val onLoadMore: () -> Unit,
    private val continuation: Any?,
) : suspend (Y5.x_2) -> Unit {
    override suspend fun invoke(scope: Y5.x_2) {
        snapshotFlow { pagerState.currentPage }.collect { page -> if (page >= videos.size - 2) onLoadMore() }
    }
}
