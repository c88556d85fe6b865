/*
 * Builds or rebinds player views, with id choosing both the branch and the meaning of value.
 * Context-taking ids return a new PlayerView or an AspectRatioFrameLayout holding a TextureView.
 * Id 9 and any unmatched id rebind a given PlayerView and return Unit. Ids 2, 4 and 6 ignore value
 * and return a PlayerReleaseEffect. All branches share the one ExoPlayer, and a value of the wrong
 * type makes the cast throw.
 */
package app.ui2

import android.content.Context
import android.graphics.Shader
import android.os.Build
import android.view.LayoutInflater
import android.view.TextureView
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.belleno.app.R
import remap.Outlines
import app.ui3.VideoSizeListener

class PlayerViewFactory(
    val player: ExoPlayer,
    val id: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (this.id) {
            0 -> {
                // A controller-enabled view with the next and previous buttons hidden.
                val playerView = PlayerView(value as Context)
                playerView.setPlayer(player)
                playerView.setUseController(true)
                playerView.setShowNextButton(false)
                playerView.setShowPreviousButton(false)
                playerView.setShowBuffering(0)
                return playerView
            }
            1 -> {
                // No controller, so this is a bare video surface; the -1, -1 layout params are
                // MATCH_PARENT in both directions, and the shutter and background get the same
                // color value.
                val playerView = PlayerView(value as Context)
                playerView.setPlayer(player)
                playerView.setUseController(false)
                playerView.setResizeMode(0)
                playerView.setShutterBackgroundColor(ViewCompat.MEASURED_STATE_MASK)
                playerView.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK)
                playerView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                return playerView
            }
            // Ids 2, 4 and 6 pass 0, 1 and 2 as the second argument to PlayerReleaseEffect.
            2 -> return PlayerReleaseEffect(player, 0)
            3 -> {
                // Video is drawn into a TextureView inside an AspectRatioFrameLayout that uses
                // resize mode 0.
                val aspectRatioFrameLayout = AspectRatioFrameLayout(value as Context)
                aspectRatioFrameLayout.setResizeMode(0)
                aspectRatioFrameLayout.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK)
                aspectRatioFrameLayout.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                val textureView = TextureView(value)
                textureView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                aspectRatioFrameLayout.addView(textureView)
                // The player then renders into this TextureView, and each call registers another
                // listener that is handed the layout.
                player.setVideoTextureView(textureView)
                player.addListener(VideoAspectRatioListener(aspectRatioFrameLayout))
                return aspectRatioFrameLayout
            }
            4 -> return PlayerReleaseEffect(player, 1)
            5 -> {
                // Same as id 3 except for resize mode 4 and a VideoSizeListener; id 7 builds
                // exactly the same layout.
                val aspectRatioFrameLayout = AspectRatioFrameLayout(value as Context)
                aspectRatioFrameLayout.setResizeMode(4)
                aspectRatioFrameLayout.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK)
                aspectRatioFrameLayout.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                val textureView = TextureView(value)
                textureView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                aspectRatioFrameLayout.addView(textureView)
                player.setVideoTextureView(textureView)
                player.addListener(VideoSizeListener(aspectRatioFrameLayout))
                return aspectRatioFrameLayout
            }
            6 -> return PlayerReleaseEffect(player, 2)
            7 -> {
                val aspectRatioFrameLayout = AspectRatioFrameLayout(value as Context)
                aspectRatioFrameLayout.setResizeMode(4)
                aspectRatioFrameLayout.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK)
                aspectRatioFrameLayout.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                val textureView = TextureView(value)
                textureView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                aspectRatioFrameLayout.addView(textureView)
                player.setVideoTextureView(textureView)
                player.addListener(VideoSizeListener(aspectRatioFrameLayout))
                return aspectRatioFrameLayout
            }
            8 -> {
                // The inflated layout's root must be a PlayerView or the cast on the next line
                // throws; the 0.55 alpha makes it translucent.
                val inflate = LayoutInflater.from(value as Context).inflate(R.layout.player_view_background, null)
                val playerView = inflate as PlayerView
                playerView.setPlayer(player)
                playerView.setAlpha(0.55f)
                playerView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                return playerView
            }
            9 -> {
                // Update branch: value is an existing PlayerView that is rebound to the player,
                // and the branch returns Unit instead of a view.
                val playerView = value as PlayerView
                playerView.setPlayer(player)
                // RenderEffect and View.setRenderEffect exist only from API 31, so older devices
                // keep the view without the Outlines.blurEffect effect.
                if (Build.VERSION.SDK_INT >= 31) {
                    playerView.setRenderEffect(Outlines.blurEffect(Shader.TileMode.CLAMP))
                }
                return Unit
            }
            10 -> {
                val inflate = LayoutInflater.from(value as Context).inflate(R.layout.player_view, null)
                val playerView = inflate as PlayerView
                playerView.setPlayer(player)
                playerView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                return playerView
            }
            else -> {
                // Every id not matched above, including negative ones, only rebinds the given
                // PlayerView.
                val playerView = value as PlayerView
                playerView.setPlayer(player)
                return Unit
            }
        }
    }
}
