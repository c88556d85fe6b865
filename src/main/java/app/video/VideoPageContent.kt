package app.video

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.VideoItem

/**
 * One page of showVideoFeed's pager (written from its call): the video's overlay, active while the pager shows it; the
 * author and the collection go to the feed's callbacks by id (AuthorOrCollectionClick: the author's
 * id, or the video's collectionId; none when it has none), the comment sheet's state takes the video's id, the tip
 * and share sheets' states take the video (ValueSetter, kinds 0, 1 and 2).
 */
class VideoPageContent(
    private val videos: List<VideoItem>,
    private val isActive: Boolean,
    private val pagerState: PagerState,
    private val sourceTag: String,
    private val onUser: (String) -> Unit,
    private val onCollection: (String) -> Unit,
    private val commentVideoId: MutableState<Any?>,
    private val tipVideo: MutableState<Any?>,
    private val shareVideo: MutableState<Any?>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val video = videos[page as Int]
        showVideoOverlay(
            video, isActive && pagerState.currentPage == page, sourceTag,
            AuthorOrCollectionClick(video, { id: Int -> onUser(id.toString()) }, 0), ValueSetter(video, commentVideoId, 0) as () -> Unit,
            ValueSetter(video, tipVideo, 1) as () -> Unit, ValueSetter(video, shareVideo, 2) as () -> Unit,
            AuthorOrCollectionClick(video, { id: Int -> onCollection(id.toString()) }, 1), composer as S0.o_2, 0
        )
        return Unit
    }
}
