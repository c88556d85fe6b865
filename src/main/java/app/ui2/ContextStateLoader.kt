/*
 * Runs a VideoThumbnailLoader over the cached photo on the IO dispatcher and stores whatever it
 * returns as the produced state's value.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ContextStateLoader(
    private val context: Context,
    private val cache: GalleryPhoto
) {
    suspend fun load(state: ProduceStateScope<Any?>) = withContext(Dispatchers.IO) { VideoThumbnailLoader(context, cache, null).invokeSuspend(Unit) }.let {
        state.value = it
    }
}
