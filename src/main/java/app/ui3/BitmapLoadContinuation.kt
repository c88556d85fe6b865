package app.ui3

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the bitmap for [url] on the IO dispatcher and stores it in [targetState]. */
fun bitmapLoader(
    url: String,
    targetState: MutableState<Bitmap?>,
): suspend CoroutineScope.() -> Unit = {
    // loadVideoFrame is VideoFrameExtractor, as in LoadBitmap.
    @Suppress("UNCHECKED_CAST")
    targetState.value = withContext(Dispatchers.IO, VideoFrameExtractor(url, null) as suspend CoroutineScope.() -> Bitmap?)
}
