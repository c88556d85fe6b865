/*
 * Shows the videos in a vertical pager and draws each page with showVideoOverlay. A page is active
 * only while the whole pager is active and that page is current. Comment, tip and share actions
 * store the page's video in onDanmaku, onFollow and onSave. User and collection actions call
 * onItemClick and onItemLongClick.
 */
package app.video

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.belleno.app.data.model.VideoItem

@Composable
fun VideoPagerContent(
    videos: List<VideoItem>,
    active: Boolean,
    pagerState: PagerState,
    tag: String,
    onItemClick: (VideoItem) -> Unit,
    onItemLongClick: (VideoItem) -> Unit,
    onDanmaku: MutableState<Any?>,
    onFollow: MutableState<Any?>,
    onSave: MutableState<Any?>,
) {
    // videos[page] requires the pager's page count to stay within the size of videos.
    VerticalPager(state = pagerState) { page ->
        val video = videos[page]
        showVideoOverlay(
            item = video,
            isActive = active && pagerState.currentPage == page,
            sourceTag = tag,
            onUser = remember(video, onItemClick) { { onItemClick(video) } },
            onComment = remember(video) { { onDanmaku.value = video } },
            onTip = remember(video) { { onFollow.value = video } },
            onShare = remember(video) { { onSave.value = video } },
            onCollection = remember(video, onItemLongClick) { { onItemLongClick(video) } },
            composer = currentComposer as S0.o_2,
            changed = 0,
        )
    }
}
