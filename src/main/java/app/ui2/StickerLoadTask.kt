/*
 * Runs VideoFrameExtractor on the IO dispatcher and stores its result, cast to a bitmap list, in
 * the given state; that assignment happens back in the caller's context.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 调度器上加载列表，并更新状态
 */
suspend fun loadStickers(context: Context, videoUri: Uri, durationMs: Long, state: MutableState<List<Bitmap>>) {
    val frames = withContext(Dispatchers.IO) {
        VideoFrameExtractor(context, videoUri, durationMs, null).invokeSuspend(Unit) as List<Bitmap>
    }
    state.value = frames
}
