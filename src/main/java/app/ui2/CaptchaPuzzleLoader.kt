package app.ui2

import androidx.compose.ui.graphics.ImageBitmap
import app.account.ui.CaptchaState
import com.belleno.app.data.model.SliderCaptchaPuzzle
import kotlinx.coroutines.CancellationException

/** Where [CaptchaPuzzleLoader] hands a loaded puzzle: the captcha screen's states and its image decoder. */
class CaptchaPuzzleLoaderCallbacks(
    val setState: (CaptchaState) -> Unit,
    val setBackgroundImage: (ImageBitmap?) -> Unit,
    val setPuzzleImage: (ImageBitmap?) -> Unit,
    val setPuzzleData: (SliderCaptchaPuzzle?) -> Unit,
    val decodeImage: (String) -> ImageBitmap?,
)

/**
 * Loads a new slider puzzle for the request gate's captcha (app.account.ui.CaptchaDialog): the
 * puzzle becomes the one [appViewModel] checks, its two images are decoded, and the screen turns
 * ready; a failed request or an image that doesn't decode shows a load error to tap for a retry.
 */
class CaptchaPuzzleLoader(private val callbacks: CaptchaPuzzleLoaderCallbacks) {

    suspend fun load() {
        val response = try {
            appViewModel.loadPuzzle()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        val puzzle = response?.data
        val background = puzzle?.let { callbacks.decodeImage(it.backgroundImage) }
        val piece = puzzle?.let { callbacks.decodeImage(it.puzzleImage) }
        if (puzzle == null || background == null || piece == null) {
            callbacks.setState(CaptchaState.CaptchaLoadError(response?.message ?: "加载失败，点击重试"))
            return
        }
        callbacks.setBackgroundImage(background)
        callbacks.setPuzzleImage(piece)
        callbacks.setPuzzleData(puzzle)
        callbacks.setState(CaptchaState.CaptchaReady)
    }
}
