package app.video

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer
import com.belleno.app.data.model.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The video overlay's gesture layer (showVideoOverlay), in place of the out app/ui3/MomentInteractionHandler kind 1 (its
 * double tap is the out app/shop/ui/ScreenLambda, its press PlayerPressHandler, in no file). A double tap shows the
 * heart where it lands (a new key restarts its animation), marks the double tap and likes an unliked video through
 * deleteVideoCoroutine (its like, undone on failure); a long press plays at 2x until released.
 */
class OverlayGestureHandler(
    private val scope: CoroutineScope,
    private val heartPosition: MutableState<Any?>,
    private val heartKey: MutableIntState,
    private val doubleTapped: MutableState<Any?>,
    private val liked: MutableState<Any?>,
    private val likeCount: MutableState<Any?>,
    private val item: VideoItem,
    private val speedUp: MutableState<Any?>,
    private val player: ExoPlayer,
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onDoubleTap = { offset ->
                heartPosition.value = Pair(offset.x, offset.y)
                heartKey.intValue += 1
                doubleTapped.value = true
                if (!(liked.value as Boolean)) {
                    liked.value = true
                    likeCount.value = (likeCount.value as Number).toInt() + 1
                    scope.launch { deleteVideoCoroutine(item, liked as MutableState<Boolean>, likeCount as MutableState<Int>) }
                }
            },
            onLongPress = {
                player.setPlaybackSpeed(2f)
                speedUp.value = true
            },
            onPress = {
                tryAwaitRelease()
                if (speedUp.value as Boolean) {
                    player.setPlaybackSpeed(1f)
                    speedUp.value = false
                }
            },
        )
    }
}
