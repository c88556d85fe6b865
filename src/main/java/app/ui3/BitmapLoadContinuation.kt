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
    targetState.value = withContext(Dispatchers.IO) { loadVideoFrame(url) }
}
