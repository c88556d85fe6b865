/*
 * Maps player callbacks onto two Compose states. Buffering follows the playback state. A playback
 * error clears buffering and sets a message chosen from the error code.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class PlayerStateListener(
    val isBuffering: MutableState<Boolean>,
    val errorMessage: MutableState<String>
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Any state other than buffering, including ready and ended, sets the flag to false.
        isBuffering.value = playbackState == Player.STATE_BUFFERING
    }

    override fun onPlayerError(error: PlaybackException) {
        isBuffering.value = false
        errorMessage.value = when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> "网络不太好，视频没加载出来"
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> "视频链接已失效，点重试重新获取"
            else -> "视频暂时无法播放"
        }
    }
}
