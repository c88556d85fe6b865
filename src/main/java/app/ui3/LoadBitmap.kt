/*
 * Runs VideoFrameExtractor for videoUrl on the IO dispatcher, then stores its possibly null bitmap
 * in thumbnailBitmapState on the caller's context.
 */
package app.ui3

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadBitmap(
    videoUrl: String,
    thumbnailBitmapState: MutableState<Bitmap?>,
) {
    thumbnailBitmapState.value = withContext(
        Dispatchers.IO,
        @Suppress("UNCHECKED_CAST")
        (VideoFrameExtractor(videoUrl, null) as suspend CoroutineScope.() -> Bitmap?),
    )
}
