/*
 * Player listener that keeps the frame's aspect ratio matching each reported video size.
 */
package app.ui3

import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.ui.AspectRatioFrameLayout

/**
 * 根据视频尺寸调整画面宽高比
 */
class VideoSizeListener(
    private val aspectRatioFrame: AspectRatioFrameLayout
) : Player.Listener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Zero dimensions are skipped so the division never uses a zero height; 1920×1080 gives
        // about 1.78.
        if (videoSize.width > 0 && videoSize.height > 0) {
            aspectRatioFrame.setAspectRatio(videoSize.width.toFloat() / videoSize.height)
        }
    }
}
