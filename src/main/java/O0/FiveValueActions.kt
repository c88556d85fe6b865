package O0

import androidx.compose.runtime.MutableState
import app.video.VideoViewIncrementJob
import com.belleno.app.data.model.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 21 (written from app/video/VideoComposables.kt's share button): marks the video shared for the view report,
 * counts the share through VideoViewIncrementJob (shareVideo, then the count) and opens the share sheet.
 */
class FiveValueActions(
    private val onShare: () -> Unit,
    private val scope: CoroutineScope,
    private val shared: MutableState<Any?>,
    private val item: VideoItem,
    private val shareCount: androidx.compose.runtime.State<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        shared.value = true
        scope.launch { VideoViewIncrementJob(item, shareCount as MutableState<Any?>).invoke(this) }
        onShare()
    }
}
