package app.feed

import androidx.compose.runtime.MutableState
import app.video.FollowStatusLoader
import com.belleno.app.data.model.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The video overlay's follow badge (app/video/VideoComposables.kt): the badge flips at once and
 * FollowStatusLoader sends the follow, keeping the server's answer (a failure flips it back).
 */
class FollowAction(
    private val scope: CoroutineScope,
    private val followed: MutableState<Any?>,
    private val item: VideoItem,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val authorId = item.author?.id ?: return
        val next = !(followed.value as Boolean)
        followed.value = next
        scope.launch { FollowStatusLoader(authorId, next, followed as MutableState<Boolean>).load() }
    }
}
