package app.ui2

import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout

@OptIn(markerClass = [UnstableApi::class])
class VideoAspectRatioListener(val aspectFrame: AspectRatioFrameLayout) : Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Zero dimensions are skipped to avoid an infinite or NaN ratio. For example, 1920x1080
        // gives about 1.78.
        if (videoSize.width > 0 && videoSize.height > 0) {
            val aspectRatio = videoSize.width.toFloat() / videoSize.height
            aspectFrame.setAspectRatio(aspectRatio)
        }
        return Unit
    }
}
